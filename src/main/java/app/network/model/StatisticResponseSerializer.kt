// kotlinx.serialization keeps the plugin-generated serializers' helpers internal; this hand-written one uses them.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.network.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

internal object StatisticResponseSerializer : GeneratedSerializer<StatisticResponse> {
    /**
     * Index 0 is the Int status and index 1 the String message. The serial names match the
     * properties.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.fenrorio.itheory.core.network.model.StatisticResponse",
                                        this, 2).apply {
            addElement("status", false)
            addElement("message", false)
        }

    /**
     * Int first, then String, matching the descriptor indices.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(Int.serializer(), String.serializer())

    override fun serialize(encoder: Encoder, value: StatisticResponse) {
        val output = encoder.beginStructure(descriptor)
        output.encodeIntElement(descriptor, 0, value.status)
        output.encodeStringElement(descriptor, 1, value.message)
        output.endStructure(descriptor)
    }

     override fun deserialize(decoder: Decoder): StatisticResponse {
        // Being a primitive, status starts at 0 instead of null. Only bit 1 of seen tells whether
        // it was actually read; its value does not.
        var status: Int = 0
        var message: String? = null
        var seen = 0
        val input = decoder.beginStructure(descriptor)

        loop@ while (true) {
            // Accepts the two elements in any order until DECODE_DONE. Any other index throws
            // UnknownFieldException.
            when (val index = input.decodeElementIndex(descriptor)) {
                DECODE_DONE -> break@loop
                0 -> {
                    status = input.decodeIntElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    message = input.decodeStringElement(descriptor, 1)
                    seen = seen or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }

        // Closed before the required-field check, as in the other serializers.
        input.endStructure(descriptor)

        // Both fields are required.
        if ((seen and 3) != 3) throwMissingFieldException(seen, 3, descriptor)
        // Only message needs !!. Once seen has passed the check as 3, status already holds a
        // decoded Int.
        return StatisticResponse(status, message!!)
    }
}
