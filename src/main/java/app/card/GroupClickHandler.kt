/*
 * Routes a click by the group's ordinal: 0 and 1 call onPrimary with key, 2 calls onSecondary if
 * it is present, and any other ordinal does nothing.
 */
package app.card

import app.model.ButtonGroup

class GroupClickHandler(
    val group: ButtonGroup,
    val onPrimary: (String) -> Unit,
    val key: String,
    val onSecondary: ((String) -> Unit)?,
) : Function0<Unit> {
    override fun invoke() {
        when (group.ordinal) {
            0 -> onPrimary(key)
            1 -> onPrimary(key)
            2 -> onSecondary?.invoke(key)
        }
    }
}
