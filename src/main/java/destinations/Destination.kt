package destinations

/** The in-app targets of the app's links. */
typealias Destination = deeplink.DeepLinkTarget
