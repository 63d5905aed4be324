/*
 * Records each builder's save-state flag in a side table, then applies the pop-up-to call on the
 * builder. Later reads of saveState for the same builder return that flag. One shared map serves
 * every builder, so all access to it is synchronized.
 */
package X3

import java.util.WeakHashMap
import androidx.navigation.NavOptionsBuilder

/**
 * NavOptionsBuilder's pop-up-to settings as composer-level code sets them, one field at a time
 * (the builder itself takes them together, through popUpTo): the destination to pop up to, by id
 * or by route, and whether the state of the destinations popped is saved.
 */
object NavOptionsFields {
    /**
     * Weak keys let an entry go once its builder is unreachable. The map itself is the lock.
     */
    private val savesState = WeakHashMap<NavOptionsBuilder, Boolean>()

    /**
     * A builder never passed to popUpTo reads false.
     */
    @JvmStatic
    fun saveState(builder: NavOptionsBuilder): Boolean = synchronized(savesState) { savesState[builder] ?: false }

    @JvmStatic
    fun popUpTo(builder: NavOptionsBuilder, id: Int, route: String?, saveState: Boolean) {
        // The flag is stored before popUpTo runs, so it is recorded even if popUpTo throws.
        synchronized(savesState) { savesState[builder] = saveState }
        // A non-null route wins, and id is then ignored.
        if (route != null) {
            builder.popUpTo(route) { this.saveState = saveState }
        } else {
            builder.popUpTo(id) { this.saveState = saveState }
        }
    }
}
