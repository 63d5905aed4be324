/*
 * Maps a value to two lowercase hex digits in mode 0, or in any other mode to a File's parent.
 */
package app.util.mapping

import java.io.File

class PathAndHexMapper(
    private val mode: Int,
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? = when (mode) {
        0 -> {
            // Example: 255 becomes byte -1, which formats as "ff".
            val byte = (p1 as Number).toByte()
            "%02x".format(byte)
        }
        else -> {
            val dirFile = p1 as File
            dirFile.parentFile
        }

    }

    companion object {
        val BYTE_TO_HEX = PathAndHexMapper(0)
        val PARENT_FILE = PathAndHexMapper(1)
    }
}
