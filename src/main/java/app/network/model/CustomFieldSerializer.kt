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

internal object CustomFieldSerializer : GeneratedSerializer<CustomField> {
    /**
     * The wire names are "Key" and "Value", capitalised unlike the properties. The order of the
     * addElement calls fixes indices 0 and 1, which serialize and deserialize rely on.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.fenrorio.itheory.core.network.model.CustomField", this, 2).apply {
            addElement("Key", false)
            addElement("Value", false)
        }

    /**
     * Must follow the same order as the descriptor's elements: two strings.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(String.serializer(), String.serializer())

    override fun serialize(encoder: Encoder, value: CustomField) {
        val output = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.key)
        output.encodeStringElement(descriptor, 1, value.value)
        output.endStructure(descriptor)
    }


    override fun deserialize(decoder: Decoder): CustomField {
        var key: String? = null
        var value: String? = null
        // Bit mask of fields decoded so far: 1 for key, 2 for value. If only Key arrives, seen
        // ends as 1, and 1 and 3 is not 3, so the check below throws.
        var seen = 0
        val input = decoder.beginStructure(descriptor)

        // Elements are taken in whatever order the decoder reports them until DECODE_DONE. Any
        // index other than 0 or 1 throws UnknownFieldException.
        loop@ while (true) {
            when (val index = input.decodeElementIndex(descriptor)) {
                DECODE_DONE -> break@loop
                0 -> {
                    key = input.decodeStringElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    value = input.decodeStringElement(descriptor, 1)
                    seen = seen or 2
                }

                else -> throw UnknownFieldException(index)
            }
        }

        // The structure is closed before the required-field check, so the decoder finishes the
        // object even when a field is missing.
        input.endStructure(descriptor)

        // Both fields are required.
        if ((seen and 3) != 3) throwMissingFieldException(seen, 3, descriptor)
        // Both !! are reached only after the mask check has confirmed that both fields were set.
        return CustomField(key!!, value!!)
    }
}
