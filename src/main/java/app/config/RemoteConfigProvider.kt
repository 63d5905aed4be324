package app.config

/** The app's remote configuration, under the name the date formats read it by. */
typealias RemoteConfigProvider = config.RemoteConfigHelper
