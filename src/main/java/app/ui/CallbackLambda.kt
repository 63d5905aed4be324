/*
 * caseId 0 casts the argument to String and always calls callback; any other caseId calls it only
 * when the Boolean argument is true.
 */
package app.ui

class CallbackLambda(
    val callback: Function0<Unit>,
    val caseId: Int,
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (caseId) {
            0 -> {
                p1 as String
                callback.invoke()
            }

            else -> {
                if (p1 as Boolean) callback.invoke()
            }
        }
    }
}
