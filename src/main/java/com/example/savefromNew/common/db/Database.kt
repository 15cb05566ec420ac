/*
 * Room database holding the download table, reached through its download DAO.
 */
package com.example.savefromNew.common.db

import androidx.room.RoomDatabase
import com.example.savefromNew.common.db.downloads.DownloadDao
import com.example.savefromNew.common.db.downloads.DownloadEntity

@androidx.room.Database(entities = [DownloadEntity::class], version = 1)
abstract class Database: RoomDatabase() {
    abstract fun downloadDao(): DownloadDao
}
