/*
 * Each call returns a new Pattern(0, 0), typed as Any.
 */
package cryptoutil

import android.media.MediaCodec

/** A codec's encryption pattern (media3's CryptoInfo pattern). */
object CryptoPatterns {
    @JvmStatic
    fun create(): Any = MediaCodec.CryptoInfo.Pattern(0, 0)
}
