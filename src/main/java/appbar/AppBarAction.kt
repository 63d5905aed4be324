package appbar

import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Class representing an action in the AppBar. Equality ignores [onClick].
 *
 * @param descriptionId The id of the action's description
 * @param description Optional description text
 * @param icon The icon to display for this action
 * @param onClick The callback to execute when the action is clicked
 * @param type The [ActionType] that the icon will be displayed as
 */
class AppBarAction(
    val descriptionId: Int?,
    val description: String? = null,
    val icon: ImageVector? = null,
    val onClick: () -> Unit = {},
    val type: ActionType = ActionType.ACTION
) {
    /**
     * Creates a copy of this action with the specified onClick callback.
     */
    fun withOnClick(onClick: () -> Unit): AppBarAction =
        AppBarAction(descriptionId, description, icon, onClick, type)

    // onClick is left out so that actions differing only in their callback compare equal, for
    // example after withOnClick.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as AppBarAction
        if (descriptionId != other.descriptionId) return false
        if (description != other.description) return false
        if (icon != other.icon) return false
        return type == other.type
    }

    // Uses the same fields as equals, with nulls hashed as 0, so equal actions always share a hash
    // code.
    override fun hashCode(): Int {
        var result = descriptionId ?: 0
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (icon?.hashCode() ?: 0)
        result = 31 * result + type.hashCode()
        return result
    }

    // onClick appears here even though equality ignores it.
    override fun toString(): String =
        "AppBarAction(descriptionId=$descriptionId, description=$description, icon=$icon, onClick=$onClick, type=$type)"
}
