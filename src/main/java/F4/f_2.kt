package F4

import java.util.concurrent.ThreadPoolExecutor

/**
 * Kind 6: the emoji metadata load that ConfigStore's loader runs on its worker pool; the fonts are
 * emoji2's own (its initializer loads them), so the run only lets the pool's thread go.
 */
class f_2(private val owner: Any?, private val kind: Int, private val callback: Any?, private val executor: Any?) : Runnable {
    override fun run() {
        (executor as? ThreadPoolExecutor)?.shutdown()
    }
}
