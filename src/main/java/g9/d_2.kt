package g9

/** A value put into a named table. */
interface d_2
