package d

/** The activity result launcher under its shrunk name. */
typealias j<I> = androidx.activity.result.ActivityResultLauncher<I>

/** ActivityResultLauncher.launch */
fun <I> androidx.activity.result.ActivityResultLauncher<I>.a(input: I) = launch(input)
