/*
 * Supplies values picked by an integer kind, and also holds static helpers for building
 * ByteArrayData from hex or UTF-8 text and for filtering entries by file name. The class serves as
 * both a KeyLookup and a ValueSupplier, but only get() does any work. It reads a value through the
 * static member that kind selects, so one class covers many value sources. The companion helpers
 * need no instance and do not touch kind.
 */
package app.flags

import Hc.ByteArrayData
import Hc.Entry
import Ic.HexDigit
import app.db.tasks.KeyLookup
import app.db.tasks.ValueSupplier
import com.google.android.gms.internal.measurement.C3_2
import com.google.android.gms.internal.measurement.I3_2
import com.google.android.gms.internal.measurement.V3_2
import com.google.android.gms.internal.measurement.a4
import com.google.android.gms.internal.measurement.k3_2
import com.google.android.gms.internal.measurement.l3_2
import com.google.android.gms.internal.measurement.n3_2
import com.google.android.gms.internal.measurement.r3_2
import com.google.android.gms.internal.measurement.s4_2
import com.google.android.gms.internal.measurement.t3_2
import com.google.android.gms.internal.measurement.u4
import com.google.android.gms.internal.measurement.w3_2

class FlagValueProvider(val kind: Int) : KeyLookup, ValueSupplier {

    /**
     * Ignores both the key and the default, and returns null for every call.
     */
    override fun lookup(key: String, defaultValue: String): String? {
        return null
    }

    /**
     * The kind fixed at construction chooses the branch. Every kind not listed, including those
     * below 6 and above 28, falls to the else branch. Branches that cast with "as" throw
     * ClassCastException if the value has a different type.
     */
    override fun get(): Any? {
        return when (kind) {
            // Kinds 6 to 10 and 20 share one pattern: they call get() on a holder and drop its
            // result, then return the member's a() result cast to Boolean.
            6 -> {
                s4_2.c.get()
                u4.h.a() as Boolean
            }
            7 -> {
                s4_2.c.get()
                u4.j.a() as Boolean
            }
            8 -> {
                s4_2.c.get()
                u4.e.a() as Boolean
            }
            9 -> {
                s4_2.c.get()
                u4.a.a() as Boolean
            }
            10 -> {
                s4_2.c.get()
                u4.k.a() as Boolean
            }
            11 -> w3_2.c()
            12 -> C3_2.b()
            13 -> C3_2.c()
            14 -> a4.c()
            15 -> I3_2.a()
            // Kinds 16 and 21 to 23 narrow the returned number with toInt(). Kinds 24 to 28 and
            // else return the member's result unchanged.
            16 -> (l3_2.c.get() as n3_2).k().toInt()
            17 -> w3_2.b()
            18 -> k3_2.a()
            19 -> V3_2.a()
            20 -> {
                r3_2.c.get()
                t3_2.a.a() as Boolean
            }

            21 -> (l3_2.c.get() as n3_2).i().toInt()
            22 -> (l3_2.c.get() as n3_2).h().toInt()
            23 -> (l3_2.c.get() as n3_2).P().toInt()
            24 -> (l3_2.c.get() as n3_2).v()
            25 -> (l3_2.c.get() as n3_2).r()
            26 -> (l3_2.c.get() as n3_2).B()
            27 -> (l3_2.c.get() as n3_2).Z()
            28 -> (l3_2.c.get() as n3_2).X()
            else -> (l3_2.c.get() as n3_2).c0()
        }
    }

    companion object {
        /**
         * Compares the suffix without regard to case, so "A.CLASS" and "a.class" both give false
         * and "a.kt" gives true.
         */
        @JvmStatic
        fun isNotClassFile(file: Entry): Boolean {
            return !file.name().endsWith(".class", ignoreCase = true)
        }

        /**
         * Turns each pair of characters into one byte, high nibble first. An odd length fails
         * require with IllegalArgumentException before any decoding.
         */
        @JvmStatic
        fun fromHex(d: String): ByteArrayData {
            require(d.length % 2 == 0) { "Unexpected hex string: $d" }
            val result = ByteArray(d.length / 2)
            for (i in result.indices) {
                val high = HexDigit.decode(d[i * 2])
                val low = HexDigit.decode(d[i * 2 + 1])
                // For example "1f" gives (1 shl 4) + 15 = 31. For "ff" the sum is 255, and toByte
                // wraps it to -1.
                result[i] = ((high shl 4) + low).toByte()
            }
            return ByteArrayData(result)
        }

        /**
         * Encodes the string as UTF-8 bytes and keeps the source string in utf8 next to them.
         */
        @JvmStatic
        fun fromUtf8(d: String): ByteArrayData {
            val result = ByteArrayData(d.toByteArray(Charsets.UTF_8))
            result.utf8 = d
            return result
        }
    }
}
