package kotlinx.serialization.internal

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Serializer for [UInt] values.
 */
internal object UIntSerializer : KSerializer<UInt> {
    // The value is written through an inline descriptor backed by the Int serializer
    private val unsignedIntDescriptor: SerialDescriptor
    = InlinePrimitiveDescriptor("kotlin.UInt", IntSerializer)

    override val descriptor: SerialDescriptor
        get() = unsignedIntDescriptor

    override fun deserialize(decoder: Decoder): UInt {
        // toUInt reverses the bit reinterpretation, so a stored -1 reads back as 4294967295u.
        return decoder.decodeInline(unsignedIntDescriptor).decodeInt().toUInt()
    }

    override fun serialize(encoder: Encoder, value: UInt) {
        // toInt keeps the bits, so values above Int.MAX_VALUE are written as negative Ints, e.g.
        // 4294967295u becomes -1.
        encoder.encodeInline(unsignedIntDescriptor).encodeInt(value.toInt())
    }
}
