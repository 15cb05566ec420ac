package com.example.savefromNew.common.utils

import org.junit.Assert.assertEquals
import org.junit.Test

class MediaFileUtilsTest {
    @Test
    fun extensionsAreTakenFromTheLastDotAndSortedIntoKindsWhateverTheirCase() {
        assertEquals("gz", MediaFileUtils.getExtension("/d.x/a.tar.gz"))
        assertEquals("song", MediaFileUtils.toDottedPath("/music.d/song.mp3"))
        assertEquals("README", MediaFileUtils.toDottedPath("/docs/README"))

        val kinds = listOf("MP4", "webm", "M4a", "ogg", "JPEG", "webp", "Pdf", "Folder", "txt", "").map {
            listOf(
                MediaFileUtils.isVideoExtension(it), MediaFileUtils.isAudioExtension(it), MediaFileUtils.isImageExtension(it),
                MediaFileUtils.isPdfExtension(it), MediaFileUtils.isFolder(it), MediaFileUtils.isMediaExtension(it),
                MediaFileUtils.isVideoOrImageExtension(it)
            ).joinToString("") { kind -> if (kind) "1" else "0" }
        }
        assertEquals(
            listOf("1000011", "1000011", "0100010", "0100010", "0010011", "0010011", "0001000", "0000100", "0000000", "0000000"),
            kinds
        )
    }
}
