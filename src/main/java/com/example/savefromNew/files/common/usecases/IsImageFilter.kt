/*
 * A predicate that reports whether an extension string counts as an image, using isImageExtension.
 */
package com.example.savefromNew.files.common.usecases

import com.example.savefromNew.common.utils.isImageExtension

object IsImageFilter : (String) -> Boolean {
    override fun invoke(extension: String): Boolean {
        return extension.isImageExtension()
    }
}
