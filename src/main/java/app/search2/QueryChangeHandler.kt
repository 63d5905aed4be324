/*
 * Passes the new query string to onQueryChanged and then to onSearch, in that order, and
 * afterwards sets isInputEmpty to false. Both variants run the same steps, and a non-String
 * argument throws ClassCastException.
 */
package app.search2

import L0.f0_2
import L0.*

class QueryChangeHandler(
    private val onQueryChanged: (String) -> Unit,
    private val onSearch: (String) -> Unit,
    private val isInputEmpty: f0_2<Boolean>,
    private val variant: Int
) : (Any?) -> Any? {

    override fun invoke(queryArg: Any?): Any? {
        val query = queryArg as String
        when (variant) {
            0 -> {
                onQueryChanged(query)
                onSearch(query)
                isInputEmpty.value = false
            }
            else -> {
                onQueryChanged(query)
                onSearch(query)
                isInputEmpty.value = false
            }
        }
        return Unit
    }
}
