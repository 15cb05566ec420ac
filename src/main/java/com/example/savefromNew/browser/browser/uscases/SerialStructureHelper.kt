/*
 * Opens a composite decoder for the default descriptor and only then null-checks both the returned
 * decoder and the second descriptor, naming the given parameter in the exception.
 */
package com.example.savefromNew.browser.browser.uscases

import kotlin.jvm.internal.Intrinsics
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.descriptors.SerialDescriptor

object SerialStructureHelper {

    // Begins the structure, then checks the result and the second descriptor for null
    @JvmStatic
    fun beginStructureChecked(
        decoder: Decoder,
        default: SerialDescriptor,
        paramName: String,
        arg: SerialDescriptor,
        argName: String
    ): CompositeDecoder {
        // The structure is opened before either check, so beginStructure has already run on the
        // decoder even when a check then throws.
        val structure = decoder.beginStructure(default)
        Intrinsics.checkNotNullParameter(structure, paramName)
        Intrinsics.checkNotNullParameter(arg, argName)
        return structure
    }
}
