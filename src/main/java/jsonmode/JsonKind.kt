package jsonmode

/** How a value is read from JSON (kotlinx.serialization.json's WriteMode): object, list, map or polymorphic object. */
enum class JsonKind { OBJ, LIST, MAP, POLY_OBJ }
