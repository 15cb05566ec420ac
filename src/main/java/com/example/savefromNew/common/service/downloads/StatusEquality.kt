/*
 * Treats two DownloadStatus values as equal when both status and downloadId match. Other fields
 * are ignored.
 */
package com.example.savefromNew.common.service.downloads

private object StatusEquality : Function2<DownloadsManager.DownloadStatus, DownloadsManager.DownloadStatus, Boolean> {
    override fun invoke(
        old: DownloadsManager.DownloadStatus,
        new: DownloadsManager.DownloadStatus
    ): Boolean {
        return old.status == new.status && old.downloadId == new.downloadId
    }
}
