/*
 * Declares one getter that takes the owner and the KProperty, the shape of a delegate's read.
 */
package app.delegate

import kotlin.reflect.KProperty

/** A read-only property delegate. */
interface PropertyReader {
    fun getValue2(thisRef: Any?, property: KProperty<*>): Any?
}
