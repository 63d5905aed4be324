/*
 * A marker interface, plus a settings default whose value is null.
 */
package viewtarget

/** A target that a view's state is handed to. */
interface ViewTarget

/** The default of a view target's settings. */
object ViewTargetDefaults {
    @JvmField
    val DEFAULT: Any? = null
}
