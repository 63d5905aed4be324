/*
 * Click callback that passes key to onAction; every kind, including values other than 0 to 2,
 * makes the same call.
 */
package app.card

class ActionClickHandler(
    val kind: Int,
    val key: String,
    val onAction: (String) -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> onAction(key)
            1 -> onAction(key)
            2 -> onAction(key)
            else -> onAction(key)
        }
    }
}
