package y1

/** A node of a layout tree. */
interface Y0_2
