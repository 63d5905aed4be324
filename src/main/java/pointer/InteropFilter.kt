package pointer

/** Modifier.pointerInteropFilter's filter: hands pointer events to a MotionEvent handler. */
internal typealias InteropFilter = androidx.compose.ui.input.pointer.PointerInteropFilter
