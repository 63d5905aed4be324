package I

/** A text splitter (Guava's Splitter): where [separator] occurs, the text is split. */
class i_2(@JvmField val separator: String)
