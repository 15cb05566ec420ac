/*
 * Room row for one download, holding progress, source URLs, naming, the post-download action and
 * the target file path.
 */
package com.example.savefromNew.common.db.downloads

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.example.savefromNew.browser.quality.QualityPresenter
import com.example.savefromNew.common.service.downloads.DownloadsManager

@Entity(tableName = "download")
data class DownloadEntity(

    @ColumnInfo(name = "status")
    @JvmField
    val status: DownloadsManager.Status,

    @ColumnInfo(name = "downloaded_size")
    @JvmField
    val downloadedSize: Long,

    @ColumnInfo(name = "total_size")
    @JvmField
    val totalSize: Long,

    @ColumnInfo(name = "remaining_time")
    @JvmField
    val remainingTime: Long,

    @ColumnInfo(name = "url")
    @JvmField
    val url: String,

    @ColumnInfo(name = "url_additional")
    @JvmField
    val additionalUrl: String,

    @ColumnInfo(name = "domain")
    @JvmField
    val domain: String,

    @ColumnInfo(name = "name")
    @JvmField
    val name: String,

    @ColumnInfo(name = "extension")
    @JvmField
    val extension: String,

    @ColumnInfo(name = "action_after")
    @JvmField
    val actionAfter: QualityPresenter.ActionAfter,

    @ColumnInfo(name = "file_path")
    @JvmField
    val filePath: String
) {
    /**
     * rowId sits outside the constructor, so equals, hashCode and copy ignore it; a copy starts at
     * 0 and needs its rowId restored before update, while 0 on insert lets Room generate one.
     */
    @PrimaryKey(autoGenerate = true)
    @JvmField
    var rowId: Long = 0L
}
