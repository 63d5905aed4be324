/*
 * Keeps instrument reports in a folder under java.io.tmpdir, which mkdirs recreates on each access
 * if it is missing. write replaces any file of the same name with the given text.
 */
package app.achievements

import java.io.File

/** Where instrument reports are written: a folder of the temporary directory. */
object ReportFiles {
    @JvmStatic
    fun directory(): File = File(System.getProperty("java.io.tmpdir"), "instrument").apply { mkdirs() }

    @JvmStatic
    fun write(fileName: String, content: String) {
        File(directory(), fileName).writeText(content)
    }
}
