/*
 * Stores a kotlinx TimeZone as a plain string holding its id, and rebuilds it from that id when
 * reading.
 */
package app.serial

import kotlinx.datetime.TimeZone
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object TimeZoneSerializer : KSerializer<TimeZone> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("TimeZone", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: TimeZone) = encoder.encodeString(value.id)

    /**
     * TimeZone.of throws for an id it does not recognise. Nothing here catches that, so the
     * failure reaches the decoder's caller.
     */
    override fun deserialize(decoder: Decoder): TimeZone = TimeZone.of(decoder.decodeString())
}
