package ime

import android.view.View

/** Shows and hides the soft keyboard of a view through its window insets controller (API 30+). */
class KeyboardController(var view: View?)
