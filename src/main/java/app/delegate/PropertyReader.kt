package app.delegate

import app.reflect.PropertyRef

/** A read-only property delegate. */
interface PropertyReader {
    fun getValue2(thisRef: Any?, property: PropertyRef): Any?
}
