package fn

/** A callback kept in a registry until it is removed. */
interface Handler
