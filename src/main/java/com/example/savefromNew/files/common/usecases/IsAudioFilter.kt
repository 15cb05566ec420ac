/*
 * A predicate that reports whether an extension string counts as audio, using isAudioExtension.
 */
package com.example.savefromNew.files.common.usecases

import com.example.savefromNew.common.utils.isAudioExtension

object IsAudioFilter : (String) -> Boolean {
    override fun invoke(extension: String): Boolean {
        return extension.isAudioExtension()
    }
}
