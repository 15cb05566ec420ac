/*
 * Orders downloads by ascending rowId, so rowIds 5, 2, 9 sort as 2, 5, 9.
 */
package com.example.savefromNew.common.service.downloads

import com.example.savefromNew.common.db.downloads.DownloadEntity

internal class DownloadOrderComparator : Comparator<DownloadEntity> {
    override fun compare(first: DownloadEntity, second: DownloadEntity): Int {
        return compareValues(first.rowId, second.rowId)
    }
}
