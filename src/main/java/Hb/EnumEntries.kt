package Hb

/** An enum's entries under their shrunk name. */
typealias a_2 = kotlin.enums.EnumEntries<*>
