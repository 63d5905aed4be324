/*
 * Takes a character offset and passes it as both arguments of tryAnotherSearchString.c. It calls
 * onBackClicked only when Ab.t_2.H0 of that result is non-null. Both variants do the same, and a
 * non-Int argument throws ClassCastException.
 */
package app.search2

import G1.f_2

class SearchBackHandler(
    private val tryAnotherSearchString: f_2,
    private val onBackClicked: () -> Unit,
    private val variant: Int
) : (Any?) -> Any? {

    override fun invoke(offsetArg: Any?): Any? {
        val offset = offsetArg as Int
        when (variant) {
            0 -> {
                if (Ab.t_2.H0(tryAnotherSearchString.c(offset, offset)) != null) {
                    onBackClicked()
                }
            }
            else -> {
                if (Ab.t_2.H0(tryAnotherSearchString.c(offset, offset)) != null) {
                    onBackClicked()
                }
            }
        }
        return Unit
    }
}
