package serialmodule

/** kotlinx.serialization.modules.SerializersModule. */
typealias SerialModule = kotlinx.serialization.modules.SerializersModule
