package app.model

/** An entry of a list, as its rows show it. */
interface Entry

/** Where an entry comes from. */
interface EntrySource

/** An entry with the source it came from. */
data class SourcedEntry(val source: EntrySource, val entry: Entry)
