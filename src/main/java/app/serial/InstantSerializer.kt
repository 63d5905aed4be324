/*
 * Stores a kotlinx Instant as text and reads it back. Serializing writes Instant.toString().
 * Deserializing parses with java.time OffsetDateTime, after first adding ":00" to an offset
 * written without minutes. Parse failures are rethrown as DateTimeFormatException.
 */
package app.serial

import app.ui2.SubtitleText
import java.time.OffsetDateTime
import java.time.format.DateTimeParseException
import kotlinx.datetime.DateTimeFormatException
import kotlinx.datetime.Instant
import kotlinx.datetime.toKotlinInstant
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object InstantSerializer : KSerializer<Instant> {
    override val descriptor: SerialDescriptor = SubtitleText.primitiveDescriptor("Instant")

    override fun serialize(encoder: Encoder, value: Instant) = encoder.encodeString(value.toString())

    override fun deserialize(decoder: Decoder): Instant {
        val stringInput = decoder.decodeString()
        return try {
            // With no 'T' the input passes through unchanged, and OffsetDateTime.parse decides
            // whether it is valid.
            val isoStringWithSeconds = stringInput.indexOf('T', ignoreCase = true).let { tIndex ->
                if (tIndex == -1) return@let stringInput
                // takeIf keeps the last '+' or '-' only if it lies after the 'T', so hyphens in
                // the date part are ignored. A missing sign gives -1, which also becomes null.
                val lastOffsetDigit = stringInput.indexOfLast { it == '+' || it == '-' }.takeIf { it >= tIndex }
                // A 'Z' suffix, or an offset that already has a colon such as "+05:00", is left
                // alone. A time ending "T10:15+05" becomes "T10:15+05:00".
                if (lastOffsetDigit == null || stringInput.indexOf(':', lastOffsetDigit) != -1) return@let stringInput
                stringInput + ":00"
            }
            OffsetDateTime.parse(isoStringWithSeconds).toInstant().toKotlinInstant()
        } catch (e: DateTimeParseException) {
            throw DateTimeFormatException(e)
        }
    }
}
