package c

/** OnBackPressedDispatcher.onBackPressed */
fun androidx.activity.OnBackPressedDispatcher.b() = onBackPressed()
