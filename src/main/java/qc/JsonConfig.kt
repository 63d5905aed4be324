/*
 * Reads a Json's settings back one at a time under single letters. Each getter returns the
 * library's own property with no conversion.
 */
package qc

import kotlinx.serialization.json.ClassDiscriminatorMode
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonConfiguration
import kotlinx.serialization.json.JsonNamingStrategy
import kotlinx.serialization.modules.SerializersModule

// kotlinx.serialization.json's configuration under its shrunk names: a Json's configuration a and
// its serializers module b; a configuration's settings a to o in the order of its constructor.

val Json.a: JsonConfiguration get() = configuration
/**
 * Paired with a configuration, this module is the second argument q_2 takes to build a Json.
 */
val Json.b: SerializersModule get() = serializersModule

/**
 * The letters follow i_2's constructor, so configuration.c here and i_2's c both mean isLenient.
 */
val JsonConfiguration.a: Boolean get() = encodeDefaults
val JsonConfiguration.c: Boolean get() = isLenient
val JsonConfiguration.d: Boolean get() = allowStructuredMapKeys
val JsonConfiguration.e: Boolean get() = prettyPrint
val JsonConfiguration.f: Boolean get() = explicitNulls
/**
 * Readable even when prettyPrint is off; q_2 passes g on only when e is true.
 */
val JsonConfiguration.g: String get() = prettyPrintIndent
val JsonConfiguration.h: Boolean get() = coerceInputValues
val JsonConfiguration.i: Boolean get() = useArrayPolymorphism
val JsonConfiguration.j: String get() = classDiscriminator
val JsonConfiguration.k: Boolean get() = allowSpecialFloatingPointValues
val JsonConfiguration.l: Boolean get() = useAlternativeNames
val JsonConfiguration.m: JsonNamingStrategy? get() = namingStrategy
val JsonConfiguration.n: Boolean get() = decodeEnumsCaseInsensitive
val JsonConfiguration.o: ClassDiscriminatorMode get() = classDiscriminatorMode

/** The default Json (Json's companion) under the name the singleton provider reads it by. */
val Json.Default.Default: Json get() = this
