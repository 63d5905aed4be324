/*
 * Stand-in: Play services measurement's phenotype flag holders, library internals that no public
 * API reaches. Each holder's supplier gives its flag set, whose read flags keep their plain
 * defaults (off, zero): no flag is ever configured here.
 */
package com.google.android.gms.internal.measurement

import java.util.function.Supplier

/** A flag set read as a switch. */
class B4_2 {
    fun a(): Boolean = false
}

/** The holder of the [B4_2] flags. */
object z4_2 {
    @JvmField
    val c: Supplier<Any> = Supplier { B4_2() }
}

/** A flag set read as numbers. */
class n3_2 {
    fun o(): Long = 0L
}

/** The holder of the [n3_2] flags. */
object l3_2 {
    @JvmField
    val c: Supplier<Any> = Supplier { n3_2() }
}

/** A flag set read as a switch. */
class d4_2 {
    fun b(): Boolean = false
}

/** The holder of the [d4_2] flags. */
object b4_2 {
    @JvmField
    val c: Supplier<Any> = Supplier { d4_2() }
}
