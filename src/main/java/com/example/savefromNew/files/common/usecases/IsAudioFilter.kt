package com.example.savefromNew.files.common.usecases

import com.example.savefromNew.common.utils.isAudio

object IsAudioFilter : (String) -> Boolean {
    /**
     * Lets isAudio be passed wherever a (String) -> Boolean is expected.
     */
    override fun invoke(extension: String): Boolean {
        return isAudio(extension)
    }
}
