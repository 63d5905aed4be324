/*
 * One shared plain object that serves as a marker by its identity alone.
 */
package rc

/** The marker of an empty path element. */
object k_2 {
    @JvmField
    val a = Any()
}
