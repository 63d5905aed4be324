package app.remote

/** The remote configuration over Firebase Remote Config, under the name the date formats use. */
typealias FirebaseConfigProvider = config.RemoteConfigRepository
