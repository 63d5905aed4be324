package app.flow2

import E1.p_2
import app.data.model.QuestionHl
import java.util.Locale
import x1.D_2

/**
 * Comparator with several orderings, picked by [mode]; [source] holds what the chosen
 * ordering compares against.
 */
class LocaleFilter(val source: Any?, val mode: Int) : Comparator<Any?> {

    /**
     * Chains after the given comparator. Mode 2 compares the c fields only when that comparator
     * reports a tie.
     */
    constructor(compare: Comparator<Any?>) : this(compare, 2)

    override fun compare(a: Any?, b: Any?): Int {
        when (mode) {
            0 -> {
                // Orders strings by the position of their upper-cased form in the list.
                val order = source as List<*>
                // indexOf gives -1 for a string not in the list, so unknown strings sort before
                // every listed one.
                val indexA = order.indexOf((a as String).uppercase(Locale.ROOT))
                return compareValues(indexA, order.indexOf((b as String).uppercase(Locale.ROOT)))
            }
            1 -> {
                // Orders entries by their rank in the map; keys without a rank go last.
                val idA = (a as QuestionHl).question.id
                val ranks = source as LinkedHashMap<*, *>
                val rankA = ranks[idA] as Int? ?: Int.MAX_VALUE
                val rankB = ranks[(b as QuestionHl).question.id] as Int?
                return compareValues(rankA, rankB ?: Int.MAX_VALUE)
            }
            2 -> {
                var result = (source as Comparator<Any?>).compare(a, b)
                if (result == 0) {
                    result = D_2.O0.compare((a as p_2).c, (b as p_2).c)
                }
                return result
            }
            else -> {
                // Any other mode expects source to be another LocaleFilter and breaks its ties on
                // the g fields.
                val result = (source as LocaleFilter).compare(a, b)
                return if (result == 0) compareValues((a as p_2).g, (b as p_2).g) else result
            }
        }
    }
}
