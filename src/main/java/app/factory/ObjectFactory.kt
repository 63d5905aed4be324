/*
 * Single-method factory returning an object of any type, or null.
 */
package app.factory

/** Makes an object. */
interface ObjectFactory {
    fun create(): Any?
}
