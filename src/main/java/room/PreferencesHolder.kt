/*
 * The getters only cast the two untyped slots, so which getter is valid depends on what was
 * stored.
 */
package room

import android.content.Context
import app.checkout.UserDataSource

/**
 * Two dependencies set after construction, whose meaning depends on what they are: the context and
 * a dispatcher for the preferences, or a user data source and the score's network source.
 */
class PreferencesHolder(val kind: Int = 0) {
    @JvmField var first: Any? = null

    @JvmField var second: Any? = null

    /**
     * The cast happens on every read. If first holds a UserDataSource, reading context throws a
     * ClassCastException, and the same holds the other way round.
     */
    val context: Context get() = first as Context

    val dispatcher: Any? get() = second

    val userDataSource: UserDataSource get() = first as UserDataSource
}
