/*
 * Holds a Json instance; module and config are read from it on every access rather than stored, so
 * they always match it.
 */
package jsonconfig

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonConfiguration
import kotlinx.serialization.modules.SerializersModule

/** The Json instance a value is read with: its serializers module and its configuration. */
class DecodingContext(val json: Json) {
    val module: SerializersModule get() = json.serializersModule

    val config: JsonConfiguration get() = json.configuration
}
