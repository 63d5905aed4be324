package app.json

/** The app's network JSON configuration (kotlinx.serialization's Json). */
typealias NetworkJson = kotlinx.serialization.json.Json
