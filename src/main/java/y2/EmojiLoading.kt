package y2

import java.util.concurrent.ThreadFactory

/** emoji2's metadata loader (EmojiCompat.MetadataRepoLoader), under the shrunk build's names: loads for [mapper]. */
interface h_2 {
    fun a(mapper: Wa.a_2)
}

/** emoji2's background thread factory: threads named [name], at background priority. */
class a_2(private val name: String) : ThreadFactory {
    override fun newThread(runnable: Runnable): Thread =
        Thread({
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND)
            runnable.run()
        }, name)
}
