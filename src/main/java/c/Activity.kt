package c

/** The component activity (which reports when it is fully drawn) under its shrunk name. */
typealias i_2 = androidx.activity.ComponentActivity

/** The activity's back dispatcher under its shrunk name. */
typealias z_2 = androidx.activity.OnBackPressedDispatcher

/** OnBackPressedDispatcher.onBackPressed */
fun androidx.activity.OnBackPressedDispatcher.b() = onBackPressed()
