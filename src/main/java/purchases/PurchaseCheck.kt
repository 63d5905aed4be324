/*
 * One static entry point, callable from Java, passes the context straight to
 * ProfileInstaller.writeProfile and returns its result.
 */
package purchases

import android.content.Context
import androidx.profileinstaller.ProfileInstaller

/**
 * The start's install step that DynamicInitializer runs beside the sync (no library manifest is
 * merged, so profileinstaller's own initializer doesn't run): the app's baseline profile is written
 * for the runtime, through profileinstaller.
 */
object PurchaseCheck {
    @JvmStatic
    fun check(context: Context) = ProfileInstaller.writeProfile(context)
}
