/*
 * Wraps a Json instance with an argument order that puts the text before the deserializer;
 * DefaultJsonFormat uses the default configuration.
 */
package jsonformat

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.json.Json

/**
 * kotlinx.serialization.json.Json as the local database's converters call it: the text first,
 * then the deserializer.
 */
open class JsonFormat(val json: Json) {
    /**
     * Swaps the arguments into Json's order; malformed text throws SerializationException.
     */
    fun <T> decodeFromString(string: String, deserializer: DeserializationStrategy<T>): T =
        json.decodeFromString(deserializer, string)

    fun <T> encodeToString(serializer: SerializationStrategy<T>, value: T): String = json.encodeToString(serializer, value)
}

/** Json.Default, the default JSON configuration. */
object DefaultJsonFormat : JsonFormat(Json)
