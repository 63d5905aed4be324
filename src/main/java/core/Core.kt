package core

/** Turns a response body into a value with its format. */
class BodySerializer(@JvmField val format: Any)

/** A fragment's animation operation. */
interface FragmentOperation

/** The scope a measurement script runs in. */
interface ScriptScope
