/*
 * Copies a URL's content into a file on a thread shared by every task, then loads rules from that
 * file.
 */
package app.download

import java.io.File
import java.net.URL
import java.util.concurrent.Executors

/** Loads the rules stored in a file. */
interface DownloadCallback {
    fun loadRules(file: File)
}

/**
 * Downloads [uri] into [file] on a background thread, then hands the file to [callback]; a failed
 * download hands nothing on.
 */
class DownloadTask(private val uri: String, private val file: File, private val callback: DownloadCallback) {
    fun execute(vararg args: String?) {
        executor.execute {
            val ok = try {
                URL(uri).openStream().use { input -> file.outputStream().use { input.copyTo(it) } }
                true
            } catch (e: Exception) {
                // A failed download deletes whatever was written so far, and the callback is
                // skipped.
                file.delete()
                false
            }
            if (ok) callback.loadRules(file)
        }
    }

    private companion object {
        /**
         * All instances share one single-thread executor, so downloads run one after another in
         * the order submitted, and loadRules runs on that thread.
         */
        val executor = Executors.newSingleThreadExecutor()
    }
}
