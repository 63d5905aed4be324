/*
 * Runs each task at once on the thread that submits it.
 */
package O9

import java.util.concurrent.Executor

/** The direct executor a Play services task's listener runs on (a): the listener runs at once. */
object j {
    @JvmField
    val a: Executor = Executor { it.run() }
}
