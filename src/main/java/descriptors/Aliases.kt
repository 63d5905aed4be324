package descriptors

/** kotlinx.serialization.descriptors.StructureKind.OBJECT. */
typealias ObjectKind = kotlinx.serialization.descriptors.StructureKind.OBJECT

/** kotlinx.serialization.descriptors.PolymorphicKind.OPEN. */
typealias OpenKind = kotlinx.serialization.descriptors.PolymorphicKind.OPEN
