package N0

/** An entry of an int-keyed table. */
class d_2
