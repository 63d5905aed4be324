package app.items

/** Marks the items of a [Holder] that are picked out. */
interface ItemMarker
