/*
 * Runs on a background pool and sets up EmojiCompat from the owner's context, then shuts the pool
 * down.
 */
package F4

import androidx.emoji2.text.DefaultEmojiCompatConfig
import androidx.emoji2.text.EmojiCompat
import app.flow.mapper.ConfigStore
import java.util.concurrent.ThreadPoolExecutor

/**
 * emoji2's background load (kind 6): initialises EmojiCompat with the default config of the
 * owner's context, when the device has an emoji font provider, then lets the pool end.
 */
class f_2(private val owner: Any?, private val kind: Int, private val mapper: Any?, private val pool: Any?) : Runnable {
    override fun run() {
        try {
            // When create gives null, init is skipped. Because the shutdown sits in finally, it
            // runs even if init throws, so the pool's thread can end either way.
            DefaultEmojiCompatConfig.create((owner as ConfigStore).context)?.let { EmojiCompat.init(it) }
        } finally {
            (pool as ThreadPoolExecutor).shutdown()
        }
    }
}
