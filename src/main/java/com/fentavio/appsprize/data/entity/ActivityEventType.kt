/*
 * Stores activity event kinds as plain integers with kotlinx.serialization: the enum's companion
 * is its own serializer, which writes each constant's code and reads a code back through fromCode.
 */
package com.fentavio.appsprize.data.entity

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@Serializable(with = ActivityEventType.Companion::class)
internal enum class ActivityEventType(val code: Int) {
    None(0), Resumed(1), Paused(2);

    companion object : KSerializer<ActivityEventType> {
        /**
         * Declared as a primitive INT, so formats store a bare number rather than a nested
         * structure.
         */
        override val descriptor: SerialDescriptor =
            PrimitiveSerialDescriptor("ActivityEventType", PrimitiveKind.INT)

        // Unknown codes map to None.
        fun fromCode(code: Int): ActivityEventType {
            // Scans every constant in declaration order and returns the first whose code matches,
            // so codes must stay unique.
            values().forEach { eventType ->
                if (eventType.code == code) {
                    return eventType
                }
            }
            return None
        }

        override fun deserialize(decoder: Decoder): ActivityEventType {
            return fromCode(decoder.decodeInt())
        }

        override fun serialize(encoder: Encoder, value: ActivityEventType) {
            encoder.encodeInt(value.code)
        }
    }
}
