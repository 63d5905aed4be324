/*
 * Holds small adapters that forward calls. format and first-element removal go to the calls they
 * name, a SetConfig's code is read as its value, and ValueFormatter passes a config string to
 * ConfigPatterns.toLikePattern. U0 ignores its receiver and throws when the list is empty.
 */
package app.ui2

import app.config.ConfigPatterns
import app.data.model.SetConfig

/** vico's CartesianValueFormatter.format under its shrunk name. */
internal fun Sa.p_2.a(context: Qa.i_2, value: Double, axisPosition: Ra.e_2?): CharSequence = format(context, value, axisPosition)

/** kotlin.collections' removeFirst under its shrunk name: takes the list's first element out. */
internal fun Ab.t_2.U0(list: List<*>): Any? = (list as MutableList<*>).removeAt(0)

/** A content set's config, as the pattern rule reads it: its code. */
internal val SetConfig.value: String get() = code

/** The rule that turns a content set's config into the DAOs' LIKE pattern(s). */
internal object ValueFormatter {
    fun format(value: String): String = ConfigPatterns.toLikePattern(value)
}
