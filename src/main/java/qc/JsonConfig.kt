package qc

import kotlinx.serialization.json.ClassDiscriminatorMode
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonConfiguration
import kotlinx.serialization.json.JsonNamingStrategy
import kotlinx.serialization.modules.SerializersModule

// kotlinx.serialization.json's configuration under its shrunk names: a Json's configuration a and
// its serializers module b; a configuration's settings a to o in the order of its constructor.

val Json.a: JsonConfiguration get() = configuration
val Json.b: SerializersModule get() = serializersModule

val JsonConfiguration.a: Boolean get() = encodeDefaults
val JsonConfiguration.c: Boolean get() = isLenient
val JsonConfiguration.d: Boolean get() = allowStructuredMapKeys
val JsonConfiguration.e: Boolean get() = prettyPrint
val JsonConfiguration.f: Boolean get() = explicitNulls
val JsonConfiguration.g: String get() = prettyPrintIndent
val JsonConfiguration.h: Boolean get() = coerceInputValues
val JsonConfiguration.i: Boolean get() = useArrayPolymorphism
val JsonConfiguration.j: String get() = classDiscriminator
val JsonConfiguration.k: Boolean get() = allowSpecialFloatingPointValues
val JsonConfiguration.l: Boolean get() = useAlternativeNames
val JsonConfiguration.m: JsonNamingStrategy? get() = namingStrategy
val JsonConfiguration.n: Boolean get() = decodeEnumsCaseInsensitive
val JsonConfiguration.o: ClassDiscriminatorMode get() = classDiscriminatorMode

/** A JsonConfiguration's settings, in the order of its constructor. */
class i_2(
    @JvmField val a: Boolean,
    @JvmField val b: Boolean,
    @JvmField val c: Boolean,
    @JvmField val d: Boolean,
    @JvmField val e: Boolean,
    @JvmField val f: Boolean,
    @JvmField val g: String,
    @JvmField val h: Boolean,
    @JvmField val i: Boolean,
    @JvmField val j: String,
    @JvmField val k: Boolean,
    @JvmField val l: Boolean,
    @JvmField val m: JsonNamingStrategy?,
    @JvmField val n: Boolean,
    @JvmField val o: ClassDiscriminatorMode,
)

/** A Json instance (JsonImpl) with [configuration]'s settings and [module]. */
fun q_2(configuration: i_2, module: SerializersModule): Json = Json {
    encodeDefaults = configuration.a
    ignoreUnknownKeys = configuration.b
    isLenient = configuration.c
    allowStructuredMapKeys = configuration.d
    prettyPrint = configuration.e
    explicitNulls = configuration.f
    if (configuration.e) prettyPrintIndent = configuration.g
    coerceInputValues = configuration.h
    useArrayPolymorphism = configuration.i
    classDiscriminator = configuration.j
    allowSpecialFloatingPointValues = configuration.k
    useAlternativeNames = configuration.l
    namingStrategy = configuration.m
    decodeEnumsCaseInsensitive = configuration.n
    classDiscriminatorMode = configuration.o
    serializersModule = module
}
