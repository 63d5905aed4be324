// Stand-in: the measurement SDK's script interpreter values (a shrunk build's names): a value, a
// method call with its name and arguments, a command handler with its commands, and the argument
// check. Plain types with the members the app's receiver batch calls; no script runs here.
package com.google.android.gms.internal.measurement

import core.ScriptScope

/** A script value. */
interface n_2

/** A method call: its name [b] and arguments [c]. */
class q_2(@JvmField val b: String, @JvmField val c: List<n_2>) : n_2

/** A command of a handler. */
class G_2(@JvmField val name: String) {
    override fun toString(): String = name
}

/** Handles the commands [a] of a script. */
abstract class s_2 {
    @JvmField
    val a = ArrayList<G_2>()

    abstract fun b(name: String, scope: ScriptScope, arguments: List<n_2>): n_2
}

/** Checks a script's scope. */
object O1_2 {
    @JvmStatic
    fun j(scope: ScriptScope) = scope
}
