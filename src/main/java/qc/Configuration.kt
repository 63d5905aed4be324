/*
 * Builds a kotlinx.serialization Json from a plain holder of settings and a serializers module.
 * i_2 only stores fifteen values by position. q_2 hands each value to the Json builder block,
 * which checks the combination when the block ends and returns the finished Json.
 */
package qc

import kotlinx.serialization.json.ClassDiscriminatorMode
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNamingStrategy
import kotlinx.serialization.modules.SerializersModule

/**
 * A JSON configuration in the order the singleton provider passes its fields: encode defaults,
 * ignore unknown keys, lenient, structured map keys, pretty print, explicit nulls, indent, coerce
 * input values, array polymorphism, class discriminator, special floating point values,
 * alternative names, naming strategy, case-insensitive enums, discriminator mode.
 */
class i_2(
    val a: Boolean, val b: Boolean, val c: Boolean, val d: Boolean, val e: Boolean, val f: Boolean,
    val g: String, val h: Boolean, val i: Boolean, val j: String, val k: Boolean, val l: Boolean,
    val m: JsonNamingStrategy?, val n: Boolean, val o: ClassDiscriminatorMode,
)

/** Json built from a configuration and a serializers module. */
@OptIn(kotlinx.serialization.ExperimentalSerializationApi::class)
fun q_2(configuration: i_2, module: SerializersModule): Json = Json {
    encodeDefaults = configuration.a
    ignoreUnknownKeys = configuration.b
    isLenient = configuration.c
    allowStructuredMapKeys = configuration.d
    prettyPrint = configuration.e
    explicitNulls = configuration.f
    /**
     * A custom indent is passed only when pretty printing is on, because the Json builder rejects
     * a non-default indent otherwise; when e is false, g is dropped.
     */
    if (configuration.e) prettyPrintIndent = configuration.g
    coerceInputValues = configuration.h
    useArrayPolymorphism = configuration.i
    classDiscriminator = configuration.j
    allowSpecialFloatingPointValues = configuration.k
    useAlternativeNames = configuration.l
    /**
     * A null strategy keeps every property under its declared name.
     */
    namingStrategy = configuration.m
    decodeEnumsCaseInsensitive = configuration.n
    classDiscriminatorMode = configuration.o
    /**
     * The resulting Json looks up its contextual and polymorphic serializers in this module.
     */
    serializersModule = module
}
