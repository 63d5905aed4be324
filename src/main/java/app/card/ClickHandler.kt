/*
 * Calls onAction with key; only kind 1 tolerates a null onAction, and any other kind throws
 * NullPointerException when it is null.
 */
package app.card

class ClickHandler(
    val kind: Int,
    val key: String,
    val onAction: ((String) -> Unit)?,
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> onAction!!.invoke(key)
            1 -> onAction?.invoke(key)
            else -> onAction!!.invoke(key)
        }
    }
}
