package com.example.savefromNew.files.common.usecases

import com.example.savefromNew.common.utils.isVideo

object IsVideoFilter : (String) -> Boolean {
    /**
     * Lets isVideo be passed wherever a (String) -> Boolean is expected.
     */
    override fun invoke(extension: String): Boolean {
        return isVideo(extension)
    }
}
