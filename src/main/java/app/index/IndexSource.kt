package app.index

/** Where an index's entries are read from. */
interface IndexSource
