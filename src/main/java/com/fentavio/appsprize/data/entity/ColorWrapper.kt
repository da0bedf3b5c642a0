/*
 * Serializes an ARGB color int as a hex string and back: decoding goes through Color.parseColor,
 * and encoding writes eight lowercase hex digits after a leading #.
 */
package com.fentavio.appsprize.data.entity

import android.graphics.Color
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@Serializable(with = ColorWrapper.ColorWrapperSerializer::class)
data class ColorWrapper(
        val color: Int
) {
    override fun toString(): String = "ColorWrapper(color=$color)"

    object ColorWrapperSerializer : KSerializer<ColorWrapper> {

        /**
         * Declared as a primitive string, so the color appears as a plain string value rather than
         * a nested object.
         */
        override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("ColorWrapper", PrimitiveKind.STRING)

        override fun deserialize(decoder: Decoder): ColorWrapper {
            val colorString = decoder.decodeString()
            // parseColor throws IllegalArgumentException on text it cannot parse, so bad input
            // makes decoding fail.
            return ColorWrapper(Color.parseColor(colorString))
        }

        override fun serialize(encoder: Encoder, value: ColorWrapper) {
            // ARGB is written as eight hex digits, e.g. 0xFF00FF00 gives "#ff00ff00",
            // and 0x00FF0000 gives "#00ff0000", so the alpha byte is kept.
            encoder.encodeString("#%08x".format(value.color))
        }
    }
}
