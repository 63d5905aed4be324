/*
 * Sealed, so a when over k0_2 can cover all four kinds. Only the two error kinds carry a
 * Throwable.
 */
package app.prefs.flow

/**
 * DataStore's states of its data (androidx.datastore.core.State and its kinds, internal to the
 * library): k0_2 is the state, d_2 holds read data (b), c0_2 is final with its cause (b), a0_2 is a
 * failed read and n0_2 not yet read.
 */
sealed class k0_2<T>

class d_2<T>(@JvmField val b: T) : k0_2<T>()

class c0_2<T>(@JvmField val b: Throwable) : k0_2<T>()

class a0_2<T>(@JvmField val b: Throwable) : k0_2<T>()

/**
 * Carries nothing.
 */
class n0_2<T> : k0_2<T>()
