/*
 * Holds the library's nullable string NavType under a one-letter field.
 */
package X3

import androidx.navigation.NavType

/** androidx.navigation.NavType: j is NavType.StringType, the nullable one an argument with a null default takes. */
object T_2 {
    @JvmField
    val j: NavType<String?> = NavType.StringType
}
