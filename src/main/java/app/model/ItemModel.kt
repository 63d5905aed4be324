package app.model

/** An item shown as a text button, labelled by the string resource [labelRes]. */
class ItemModel(@JvmField val labelRes: Int)
