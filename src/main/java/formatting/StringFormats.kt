/*
 * A forwarder for Java callers. The vararg is spread again so Guava sees the original arguments,
 * and a null template becomes the text "null".
 */
package formatting

import com.google.common.base.Strings

/** Guava's Strings.lenientFormat: each %s takes the next argument, extra arguments go in brackets. */
object StringFormats {
    @JvmStatic
    fun lenientFormat(template: String?, vararg args: Any?): String = Strings.lenientFormat(template, *args)
}
