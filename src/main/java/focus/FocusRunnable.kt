/*
 * Shows the soft keyboard for its view through the system InputMethodManager each time it runs.
 */
package focus

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/** Posted to a focused view: kind 13 shows the soft keyboard for it. */
class FocusRunnable(private val view: View, private val kind: Int) : Runnable {
    override fun run() {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Flags 0 make this an explicit show request, not an implicit one.
        imm.showSoftInput(view, 0)
    }
}
