/*
 * Checks how FileUtils orders file items, by building two folders and two files whose fields tie
 * or differ on purpose. sortFoldersFirst must sort folders and files as separate groups, while
 * sortItems sorts all four together.
 */
package com.example.savefromNew.files.common

import com.example.savefromNew.files.common.entities.FileItem
import com.example.savefromNew.files.dialogs.sort.SortType
import org.junit.Assert.assertEquals
import org.junit.Test

class FileUtilsTest {

    private val folderB = FileItem("b", "/r/b", "folder", 5, 0, 0)
    private val folderA = FileItem("a", "/r/a", "folder", 9, 0, 0)
    private val small = FileItem("z.mp4", "/r/z.mp4", "mp4", 1, 10, 0)
    private val big = FileItem("c.pdf", "/r/c.pdf", "pdf", 7, 900, 0)

    @Test
    fun foldersComeFirstAndEachGroupFollowsTheSort() {
        val list = listOf(small, folderB, big, folderA)
        // The expected results read the fourth value as the date and the fifth as the size.
        assertEquals(listOf(folderA, folderB, big, small), FileUtils.sortFoldersFirst(list, SortType.NAME))
        assertEquals(listOf(folderA, folderB, big, small), FileUtils.sortFoldersFirst(list, SortType.DATE_DESC))
        // Both folders have size 0, so folderB stays ahead of folderA, as it is in the input.
        assertEquals(listOf(folderB, folderA, big, small), FileUtils.sortFoldersFirst(list, SortType.SIZE_DESC))
        // sortItems mixes folders and files
        assertEquals(listOf(small, folderB, big, folderA), FileUtils.sortItems(list, SortType.DATE))
    }
}
