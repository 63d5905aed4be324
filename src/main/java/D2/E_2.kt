package D2

/** A view, under its shrunk name. */
typealias E_2 = android.view.View
