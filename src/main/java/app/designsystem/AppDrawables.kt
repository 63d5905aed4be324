/*
 * Exposes one drawable resource id as a JVM field, so Java callers read it without a getter.
 */
package app.designsystem

/** The app's drawables that the design system names. */
object AppDrawables {
    @JvmField
    val ic_next: Int = app.R.drawable.ic_next
}
