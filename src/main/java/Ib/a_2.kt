/*
 * Looks up Throwable's addSuppressed once, at first load, by scanning its public methods.
 */
package Ib

import java.lang.reflect.Method

/** Throwable's addSuppressed, looked up by reflection as the standard library's fallback does (null where missing). */
object a_2 {
    @JvmField
    val a: Method? = Throwable::class.java.methods.firstOrNull { it.name == "addSuppressed" }
}
