package app.routes

/** The in-app link targets, under the name the card contents use. */
typealias Destination = deeplink.DeepLinkTarget
