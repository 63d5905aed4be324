package app.holder

/** Holds one value. */
class ValueBox(@JvmField var content: Any?)
