package app.data

/** The config-to-LIKE-pattern rule under the name the category count flow uses. */
typealias LikePatterns = app.config.ConfigPatterns
