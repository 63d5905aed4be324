package appbar

/**
 * Represents the state of AppBar actions. Equality ignores [route].
 *
 * @param actionsList The list of actions to display in the AppBar
 * @param created Time in milliseconds at which this state was created
 * @param route The route this state belongs to
 */
class AppBarActionState(
    val actionsList: List<AppBarAction> = emptyList(),
    val created: Long = System.currentTimeMillis(),
    val route: String = "unknown"
) {
    /**
     * Filters the action list to only include navigation actions
     */
    fun getNavigationActions(): List<AppBarAction> =
        actionsList.filter { it.type == ActionType.NAVIGATION }

    /**
     * route is left out, so states with the same actions and creation time are equal whatever
     * their route.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as AppBarActionState
        if (actionsList != other.actionsList) return false
        // created defaults to the current time, so two states made with default arguments usually
        // differ.
        return created == other.created
    }

    /**
     * Hashes only the fields compared in equals.
     */
    override fun hashCode(): Int {
        var result = actionsList.hashCode()
        result = 31 * result + created.hashCode()
        return result
    }

    override fun toString(): String =
        "AppBarActionState(actionsList=$actionsList, created=$created, route=$route)"
}
