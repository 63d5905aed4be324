// Stand-in: the measurement SDK's encoder configuration (a shrunk build's B4.i_2): the encoders
// registered by type, kept in [c] (object encoders) and [d] (value encoders), with the fallback [f].
package B4

import B9.X_2
import com.google.firebase.encoders.ObjectEncoder
import com.google.firebase.encoders.ValueEncoder
import com.google.firebase.encoders.config.EncoderConfig

class i_2(@JvmField val kind: Int) : EncoderConfig<i_2> {
    @JvmField val c = HashMap<Any?, Any?>()
    @JvmField val d = HashMap<Any?, Any?>()
    @JvmField val f: Any = X_2()

    override fun <U : Any?> registerEncoder(type: Class<U>, encoder: ObjectEncoder<in U>): i_2 {
        c[type] = encoder
        d.remove(type)
        return this
    }

    override fun <U : Any?> registerEncoder(type: Class<U>, encoder: ValueEncoder<in U>): i_2 {
        d[type] = encoder
        c.remove(type)
        return this
    }
}
