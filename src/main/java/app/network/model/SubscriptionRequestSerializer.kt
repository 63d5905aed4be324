// kotlinx.serialization keeps the plugin-generated serializers' helpers internal; this hand-written one uses them.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.network.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

internal object SubscriptionRequestSerializer :
    GeneratedSerializer<SubscriptionRequest> {
    /**
     * The wire names are capitalised (ConsentToTrack, Resubscribe, EmailAddress, CustomFields)
     * while the properties are camelCase. Element positions 0 to 3 are the indices used below.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.fenrorio.itheory.core.network.model.SubscriptionRequest",
            this,
            4).apply {
            addElement("ConsentToTrack", false)
            addElement("Resubscribe", false)
            addElement("EmailAddress", false)
            addElement("CustomFields", false)
        }

    /**
     * The fourth entry wraps CustomField's own serializer, so each list item is written with the
     * Key/Value names.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf<KSerializer<*>>(
            String.serializer(),
            Boolean.serializer(),
            String.serializer(),
            ListSerializer(CustomField.serializer())
        )

    override fun serialize(encoder: Encoder, value: SubscriptionRequest) {
        val output = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.consentToTrack)
        output.encodeBooleanElement(descriptor, 1, value.resubscribe)
        output.encodeStringElement(descriptor, 2, value.emailAddress)
        // The list is not a primitive, so it goes through encodeSerializableElement. Each item is
        // handled by CustomFieldSerializer.
        output.encodeSerializableElement(descriptor,
            3,
            ListSerializer(CustomField.serializer()),
            value.customFields)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): SubscriptionRequest {
        var consentToTrack: String? = null
        // Primitive Boolean starts as false. Bit 2 of seen, not this value, tells whether
        // Resubscribe was present.
        var resubscribe: Boolean = false
        var emailAddress: String? = null
        var customFields: List<CustomField>? = null
        // Bits 1, 2, 4 and 8 stand for the four fields, and all present gives 15. If CustomFields
        // is missing, seen stays at 7 and the check below throws.
        var seen = 0
        val input = decoder.beginStructure(descriptor)

        loop@ while (true) {
            // Loops until DECODE_DONE. Elements can come in any order, and an index outside 0 to 3
            // throws UnknownFieldException.
            when (val index = input.decodeElementIndex(descriptor)) {
                DECODE_DONE -> break@loop
                0 -> {
                    consentToTrack = input.decodeStringElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    resubscribe = input.decodeBooleanElement(descriptor, 1)
                    seen = seen or 2
                }
                2 -> {
                    emailAddress = input.decodeStringElement(descriptor, 2)
                    seen = seen or 4
                }
                3 -> {
                    // The list decoded so far, null on the first occurrence, is passed as the
                    // previous value.
                    customFields =
                        input.decodeSerializableElement(descriptor,
                            3,
                            ListSerializer(CustomField.serializer()),
                            customFields)
                    seen = seen or 8
                }

                else -> throw UnknownFieldException(index)
            }
        }

        // Closed before the required-field check, as in the other serializers.
        input.endStructure(descriptor)

        // All four fields are required.
        if ((seen and 15) != 15) throwMissingFieldException(seen, 15, descriptor)
        // Arguments follow primary-constructor order: consent, resubscribe, email, list. The !!
        // cannot fail once mask 15 is confirmed.
        return SubscriptionRequest(consentToTrack!!, resubscribe, emailAddress!!, customFields!!)
    }
}
