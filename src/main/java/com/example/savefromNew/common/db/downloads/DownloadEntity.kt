package com.example.savefromNew.common.db.downloads

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.example.savefromNew.browser.quality.QualityPresenter
import com.example.savefromNew.common.service.downloads.DownloadsManager

@Entity(tableName = "download")
data class DownloadEntity(

    @ColumnInfo(name = "status")
    val status: DownloadsManager.Status,

    @ColumnInfo(name = "downloaded_size")
    val downloadedSize: Long,

    @ColumnInfo(name = "total_size")
    val totalSize: Long,

    @ColumnInfo(name = "remaining_time")
    val remainingTime: Long,

    @ColumnInfo(name = "url")
    val url: String,

    @ColumnInfo(name = "url_additional")
    val additionalUrl: String,

    @ColumnInfo(name = "domain")
    val domain: String,

    @ColumnInfo(name = "name")
    val name: String,

    @ColumnInfo(name = "extension")
    val extension: String,

    @ColumnInfo(name = "action_after")
    val actionAfter: QualityPresenter.ActionAfter,

    @ColumnInfo(name = "file_path")
    val filePath: String
) {
    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore it; 0 lets Room assign
     * the key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    var rowId: Long = 0L
}
