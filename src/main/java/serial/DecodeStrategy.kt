package serial

/** How a value is decoded (kotlinx.serialization's DeserializationStrategy). */
typealias DecodeStrategy = kotlinx.serialization.DeserializationStrategy<Any?>
