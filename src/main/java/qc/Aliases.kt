package qc

/** kotlinx.serialization.json.Json. */
typealias c_2 = kotlinx.serialization.json.Json

/** kotlinx.serialization.json.ClassDiscriminatorMode. */
@OptIn(kotlinx.serialization.ExperimentalSerializationApi::class)
typealias a_2 = kotlinx.serialization.json.ClassDiscriminatorMode
