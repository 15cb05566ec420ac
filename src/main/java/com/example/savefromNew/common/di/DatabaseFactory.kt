/*
 * Builds the app's Room database from a Context in the Koin scope, stored under the file name
 * vdpDownloadQueue.
 */
package com.example.savefromNew.common.di

import android.content.Context
import androidx.room.Room
import com.example.savefromNew.common.db.Database
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class DatabaseFactory : (Scope, ParametersHolder) -> Any {

    companion object {
        val instance = DatabaseFactory()
    }

    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        val context = KoinUtils.resolve(scope, "\$this\$single", params, "it", Context::class.java, null, null) as Context
        val dbName = "vdpDownloadQueue"
        val builder = Room.databaseBuilder(context, Database::class.java, dbName)
        // If the schema version changes and no migration covers it, Room drops and recreates the
        // tables, losing stored rows, instead of failing to open.
        builder.fallbackToDestructiveMigration()
        return builder.build()
    }
}
