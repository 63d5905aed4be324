package app.model

/** How a dialog link is opened, under the name the link list reads it by. */
typealias LType = LinkHandle
