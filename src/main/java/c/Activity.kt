package c

/** The component activity (which reports when it is fully drawn) under its shrunk name. */
typealias i_2 = androidx.activity.ComponentActivity
