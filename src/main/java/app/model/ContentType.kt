package app.model

/** The kind of info content (FAQ, contact, ...) under the name the content reads use (DialogLinkType). */
typealias ContentType = DialogLinkType
