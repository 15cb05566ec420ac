/*
 * Sorts downloads by ascending rowId; a null argument makes the !! assertion throw.
 */
package com.example.savefromNew.files.common.usecases

import com.example.savefromNew.common.db.downloads.DownloadEntity

class PendingOrderComparator : Comparator<DownloadEntity> {
    override fun compare(o1: DownloadEntity?, o2: DownloadEntity?): Int =
        compareValues(o1!!.rowId, o2!!.rowId)
}
