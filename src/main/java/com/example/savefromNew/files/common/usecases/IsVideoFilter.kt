/*
 * A predicate that reports whether an extension string counts as video, using isVideoExtension.
 */
package com.example.savefromNew.files.common.usecases

import com.example.savefromNew.common.utils.isVideoExtension

object IsVideoFilter : (String) -> Boolean {
    override fun invoke(extension: String): Boolean {
        return extension.isVideoExtension()
    }
}
