package app.model

/** An item whose action is offered as "Open <title>"; [title] may be missing. */
class ItemDetails(@JvmField val title: String?)
