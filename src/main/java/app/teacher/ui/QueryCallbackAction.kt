/*
 * A click callback that first submits the captured query and then forwards the received value,
 * always in that order.
 */
package app.teacher.ui

class QueryCallbackAction(
    val onQuerySubmitted: Function1<String, Unit>,
    val query: String,
    val onQueryChanged: Function1<String, Unit>
) : Function1<String, Unit> {
    override fun invoke(value: String) {
        onQuerySubmitted.invoke(query)
        onQueryChanged.invoke(value)
    }
}
