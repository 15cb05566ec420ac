/*
 * Room access to the download table: observable lists, inserts that skip conflicts, and either
 * full-row or progress-only updates keyed by rowId.
 */
package com.example.savefromNew.common.db.downloads

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.example.savefromNew.common.service.downloads.DownloadsManager
import kotlinx.coroutines.flow.Flow

@Dao
interface DownloadDao {

    @Query("SELECT * FROM download")
    fun observeAll(): Flow<List<DownloadEntity>?>

    /**
     * Returns null when no row has that id.
     */
    @Query("SELECT * FROM download WHERE rowId == :id")
    suspend fun getById(id: Long): DownloadEntity?

    @Query("SELECT file_path FROM download WHERE file_path IN(:filePaths)")
    fun observeFilePaths(filePaths: List<String>): Flow<List<String>?>

    /**
     * With IGNORE, an entity whose rowId already exists is silently skipped rather than replacing
     * the row; rowId 0 gets a fresh id.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(downloadEntity: DownloadEntity)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertAll(downloadEntityList: List<DownloadEntity>)

    /**
     * Rewrites every column of the row with the entity's rowId.
     */
    @Update
    suspend fun update(downloadEntity: DownloadEntity)

    /**
     * Touches only the four progress columns, so url, name, path and the other fields stay as
     * stored, unlike update.
     */
    @Query(
        """
        UPDATE download
        SET status = :status,
        downloaded_size = :downloadedSize,
        total_size = :totalSize,
        remaining_time = :remainingTime
        WHERE rowId = :id
    """
    )
    suspend fun updateProgress(
        id: Long,
        status: DownloadsManager.Status,
        downloadedSize: Long,
        totalSize: Long,
        remainingTime: Long
    )

    @Query("DELETE FROM download WHERE rowId == :id")
    suspend fun deleteById(id: Long)

    @Query("DELETE FROM download WHERE file_path IN(:filePaths)")
    suspend fun deleteByFilePaths(filePaths: Set<String>)
}
