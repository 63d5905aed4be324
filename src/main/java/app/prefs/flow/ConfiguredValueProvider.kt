/*
 * A one-method interface that returns a configured value of any type.
 */
package app.prefs.flow

/** Gives a configured value (a flag read when it is asked for). */
interface ConfiguredValueProvider {
    fun getConfiguredValue(): Any?
}
