/*
 * Gives Java callers static entry points to two top-level library functions and passes the
 * arguments on unchanged; for example, h with count 3 appends ?,?,?.
 */
package K5

import androidx.room.util.appendPlaceholders
import com.patrykandpatrick.vico.core.common.gcdWith

/**
 * androidx.room.util.StringUtil: h appends count "?" placeholders, comma separated; y is vico's
 * greatest common divisor of two doubles (to four decimal places).
 */
object i_2 {
    @JvmStatic
    fun h(builder: StringBuilder, count: Int) = appendPlaceholders(builder, count)

    @JvmStatic
    fun y(a: Double, b: Double): Double = a.gcdWith(b)
}
