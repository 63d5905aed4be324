package app.teacher.ui

import kotlinx.coroutines.flow.FlowCollector
import app.model.TeacherSearchResult
import purchase.PurchaseCheck
import text.TextMatcher

/**
 * Maps each value according to [mode] and passes the result on to [downstream].
 */
class MappingFlowCollector(
    val downstream: FlowCollector<Any?>,
    val mode: Int
) : FlowCollector<Any?> {
    /**
     * A value of the wrong type for the mode fails with a cast exception.
     */
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                val positiveCount = value as TeacherSearchResult
                // Mode 0 wraps only the docs of the result in a page.
                val otherCollectorWithTag = TeacherPage(positiveCount.docs)
                downstream.emit(otherCollectorWithTag)
            }
            1 -> {
                // Mode 1 emits whether the list holds a purchase.
                val boolItems = PurchaseCheck.containsPurchase(value as List<*>)
                downstream.emit(boolItems)
            }
            else -> {
                val text = value as String?
                // Strings that match "voucher" are passed on as null.
                val fixedValue = if (text != null && TextMatcher.matches(text, "voucher", false)) null else text
                downstream.emit(fixedValue)
            }
        }
    }


}
