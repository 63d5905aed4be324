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

internal object ScoreRequestSerializer : GeneratedSerializer<ScoreRequest> {
    /**
     * Serial names match the property names exactly. The position of each addElement is the index
     * used in serialize and deserialize, so reordering these lines changes which value is written
     * under which name.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.fenrorio.itheory.core.network.model.ScoreRequest", this, 7).apply {
            addElement("token", false)
            addElement("player", false)
            addElement("score", false)
            addElement("udid", false)
            addElement("email", false)
            addElement("country", false)
            addElement("appid", false)
        }

    /**
     * Seven string serializers, one per descriptor element, in the same order.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(String.serializer(), String.serializer(), String.serializer(), String.serializer(), String.serializer(),
                String.serializer(), String.serializer())

    /**
     * Writes all seven elements unconditionally, in index order 0 to 6.
     */
    override fun serialize(encoder: Encoder, value: ScoreRequest) {
        val output = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.token)
        output.encodeStringElement(descriptor, 1, value.player)
        output.encodeStringElement(descriptor, 2, value.score)
        output.encodeStringElement(descriptor, 3, value.udid)
        output.encodeStringElement(descriptor, 4, value.email)
        output.encodeStringElement(descriptor, 5, value.country)
        output.encodeStringElement(descriptor, 6, value.appid)
        output.endStructure(descriptor)
    }

     override fun deserialize(decoder: Decoder): ScoreRequest {
        var token: String? = null
        var player: String? = null
        var score: String? = null
        var udid: String? = null
        var email: String? = null
        var country: String? = null
        var appid: String? = null
        // One bit per field: token 1, player 2, score 4, udid 8, email 0x10, country 0x20, appid
        // 0x40. All seven together make 127, the value the check after the loop expects. If email
        // is absent, seen is 127 minus 16, which is 111, so the check throws.
        var seen = 0
        val input = decoder.beginStructure(descriptor)

        // Reads elements in the order the decoder reports them until DECODE_DONE. A repeated
        // element overwrites the earlier value and sets the same bit again. Any index beyond 6
        // throws UnknownFieldException.
        loop@ while (true) {
            when (val index = input.decodeElementIndex(descriptor)) {
                DECODE_DONE -> break@loop
                0 -> {
                    token = input.decodeStringElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    player = input.decodeStringElement(descriptor, 1)
                    seen = seen or 2
                }
                2 -> {
                    score = input.decodeStringElement(descriptor, 2)
                    seen = seen or 4
                }
                3 -> {
                    udid = input.decodeStringElement(descriptor, 3)
                    seen = seen or 8
                }
                4 -> {
                    email = input.decodeStringElement(descriptor, 4)
                    seen = seen or 0x10
                }
                5 -> {
                    country = input.decodeStringElement(descriptor, 5)
                    seen = seen or 0x20
                }
                6 -> {
                    appid = input.decodeStringElement(descriptor, 6)
                    seen = seen or 0x40
                }
                else -> throw UnknownFieldException(index)
            }
        }

        // The structure is closed before the required-field check runs.
        input.endStructure(descriptor)

        // All seven fields are required.
        if ((seen and 127) != 127) throwMissingFieldException(seen, 127, descriptor)
        // Every !! is guarded by the mask check above, which throws unless all seven bits are set.
        return ScoreRequest(token!!, player!!, score!!, udid!!, email!!, country!!, appid!!)
    }
}
