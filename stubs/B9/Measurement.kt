// Stand-in: the measurement SDK's log event encoding internals (a shrunk build's B9 names), which no
// served library holds under these names: the event's flags, its details, the encoder
// configuration and the proto encoder. Plain holders with the members the app's data holder calls.
package B9

import Ac.f_2
import com.google.firebase.encoders.ObjectEncoder
import com.google.firebase.encoders.config.Configurator
import java.io.OutputStream

/** A log event's flags: [h] whether it is encoded as JSON, [f] whether it was sent. */
class m6_2 {
    @JvmField var h: Boolean = false
    @JvmField var f: Boolean = false
}

/** A log event's details, read from the event. */
class n6_2(@JvmField val event: m6_2)

/** The log's encoder configuration. */
object V6_2 {
    /** Registers nothing: the log types have no encoders of their own here. */
    @JvmField
    val d = Configurator { }

    /** Makes sure the configuration is set up. */
    @JvmStatic
    fun a() {}
}

/** A log wrapped for encoding. */
class V4_2(@JvmField val log: f_2)

/** The encoder used for types with none registered. */
class X_2 : ObjectEncoder<Any> {
    /**
     * Writes nothing; the library's default fallback encoder throws EncodingException instead.
     */
    override fun encode(obj: Any, context: com.google.firebase.encoders.ObjectEncoderContext) {}
}

/** Writes a value as protocol buffer bytes to [stream]. */
class Y_2(
    @JvmField val stream: OutputStream,
    @JvmField val objectEncoders: Map<Any?, Any?>,
    @JvmField val valueEncoders: Map<Any?, Any?>,
    @JvmField val fallback: X_2,
) {
    /**
     * Writes toString() bytes and ignores the encoders; the library's proto encoder encodes
     * through them.
     */
    fun f(value: Any?): Y_2 {
        stream.write(value.toString().toByteArray())
        return this
    }
}
