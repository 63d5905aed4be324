package app.items

/** A value holding a list of items, of which the marked ones are picked out. */
class Holder(val items: List<Any?>)
