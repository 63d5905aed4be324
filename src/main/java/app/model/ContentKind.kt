package app.model

/** How an attached content item opens: as a bundled PDF document, or not at all. */
enum class ContentKind { NONE, PDF }
