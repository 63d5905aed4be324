/*
 * Exposes navigation builder settings, and chart and rank model members, through short property
 * names that one caller reads and sets uniformly. The pop-up setters go through
 * NavOptionsFields.popUpTo and pass the current saveState, so changing the target keeps that flag.
 * The saveState setter keeps the current id and route.
 */
package app.ui

import androidx.navigation.NavOptionsBuilder
import X3.NavOptionsFields
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import com.fenrorio.itheory.core.network.model.Ranks

// Library and model members under the names ComposeLambdaSwitch uses them by.

/** The id of the destination to pop up to. */
var NavOptionsBuilder.d: Int
    get() = popUpToId
    set(value) {
        // Setting the id that is already the target does nothing, so popUpTo is not re-run.
        if (value != popUpToId) NavOptionsFields.popUpTo(this, value, null, NavOptionsFields.saveState(this))
    }

/** The route of the destination to pop up to. */
var NavOptionsBuilder.e: String?
    get() = popUpToRoute
    set(value) {
        // A null route leaves the target unchanged; otherwise the route is passed along with id
        // -1.
        if (value != null) NavOptionsFields.popUpTo(this, -1, value, NavOptionsFields.saveState(this))
    }

/** Whether the state of the destinations popped is saved. */
var NavOptionsBuilder.f: Boolean
    get() = NavOptionsFields.saveState(this)
    set(value) = NavOptionsFields.popUpTo(this, popUpToId, popUpToRoute, value)

/** A navigation argument being built, as its builder's fields: c its type, a whether it may be null. */
class NavArgumentFields(private val builder: NavArgumentBuilder) {
    // Both properties read and write the wrapped builder directly, so creating a new wrapper on
    // every access loses no values.
    var c: NavType<*>
        get() = builder.type
        set(value) { builder.type = value }
    var a: Boolean
        get() = builder.nullable
        set(value) { builder.nullable = value }
}

/** The argument being built. */
val NavArgumentBuilder.a: NavArgumentFields get() = NavArgumentFields(this)

/** Sets the argument's default value. */
fun NavArgumentBuilder.a(defaultValue: Any?) {
    this.defaultValue = defaultValue
}

/** The ranked persons. */
val Ranks.items: List<Ranks.Person> get() = persons

/** The chart's layer models. */
val Sa.a_2.a: List<*> get() = models

/** The entries of the column layer's series, in order. */
val Sa.w_2.a: List<Sa.t_2> get() = series.flatten()

/** The entry's x value. */
val Sa.t_2.a: Double get() = x
