package descriptors

/** kotlinx.serialization.descriptors.SerialDescriptor. */
typealias SerialDescriptor = kotlinx.serialization.descriptors.SerialDescriptor

/** kotlinx.serialization.descriptors.StructureKind. */
typealias StructureKind = kotlinx.serialization.descriptors.StructureKind

/** kotlinx.serialization.descriptors.StructureKind, whose LIST the callers name. */
typealias ListKind = kotlinx.serialization.descriptors.StructureKind

/** kotlinx.serialization.descriptors.StructureKind.OBJECT. */
typealias ObjectKind = kotlinx.serialization.descriptors.StructureKind.OBJECT

/** kotlinx.serialization.descriptors.PrimitiveKind. */
typealias PrimitiveKind = kotlinx.serialization.descriptors.PrimitiveKind

/** kotlinx.serialization.descriptors.PolymorphicKind. */
typealias PolymorphicKind = kotlinx.serialization.descriptors.PolymorphicKind

/** kotlinx.serialization.descriptors.PolymorphicKind.OPEN. */
typealias OpenKind = kotlinx.serialization.descriptors.PolymorphicKind.OPEN
