package Z2

/** A source of values kept by key. */
interface c_2
