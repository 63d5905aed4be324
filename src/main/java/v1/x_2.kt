package v1

/** A layout's coordinates (Compose's LayoutCoordinates), under its shrunk names. */
interface x_2 {
    /** The window position of the local position [relativeToLocal] (packed offset). */
    fun L(relativeToLocal: Long): Long
}
