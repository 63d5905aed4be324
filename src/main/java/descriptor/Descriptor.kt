package descriptor

/** What a cached value is kept for (a type's descriptor). */
interface Descriptor
