/*
 * Turns an integer kind into one measurement flag value, and builds flag sources from a string or
 * a file path. value() is a single dispatch: each kind from 5 to 28 has its own read, and any
 * other kind falls through to the else branch. Some branches call get() on one holder before they
 * read a value from another holder. The companion functions need no instance. sourceFromFile hands
 * its path text to sourceFromString.
 */
package app.gms.flags

import android.os.Looper
import com.google.android.gms.internal.measurement.C3_2
import com.google.android.gms.internal.measurement.I3_2
import com.google.android.gms.internal.measurement.K4_2
import com.google.android.gms.internal.measurement.U3_2
import com.google.android.gms.internal.measurement.W3_2
import com.google.android.gms.internal.measurement.a4
import com.google.android.gms.internal.measurement.g3_2
import com.google.android.gms.internal.measurement.l3_2
import com.google.android.gms.internal.measurement.n3_2
import com.google.android.gms.internal.measurement.r3_2
import com.google.android.gms.internal.measurement.s4_2
import com.google.android.gms.internal.measurement.t3_2
import com.google.android.gms.internal.measurement.u4
import com.google.android.gms.internal.measurement.w3_2
import com.google.android.gms.internal.measurement.x3_2
import com.google.android.gms.internal.measurement.y4_2
import source.FlagSource
import source.FlagSourceBuilder
import source.FlagSourceType
import sourcefactory.FlagSourceFactory
import supplier.ValueSupplier
import java.io.File

/**
 * Supplies measurement flag values; [kind] selects the flag.
 * The companion builds a [FlagSource] from a string or a file.
 */
class FlagValueSupplier(val kind: Int) : ValueSupplier {
    /**
     * Every kind outside 5 to 28 gets the else branch's W() read, including 0 to 4 and negative
     * kinds. Kinds 10, 16, 22 and 23 return Int through toInt(). Kinds 7, 8, 9, 18, 20 and 26 cast
     * their read to Boolean and throw ClassCastException if it is not a Boolean. All other reads
     * pass through untyped as Any?.
     */
    override fun value(): Any? {
        return when (kind) {
            5 -> (l3_2.c.get() as n3_2).a()
            6 -> x3_2.a()
            // get() is called on the holder before the Boolean read, and its own result is not
            // kept.
            7 -> {
                s4_2.c.get()
                u4.d.a() as Boolean
            }
            8 -> {
                s4_2.c.get()
                u4.i.a() as Boolean
            }
            9 -> {
                s4_2.c.get()
                u4.g.a() as Boolean
            }
            10 -> (l3_2.c.get() as n3_2).f().toInt()
            11 -> y4_2.a()
            12 -> y4_2.b()
            13 -> C3_2.a()
            14 -> a4.b()
            15 -> I3_2.b()
            16 -> (l3_2.c.get() as n3_2).j().toInt()
            17 -> w3_2.a()
            18 -> {
                U3_2.c.get()
                W3_2.a.a() as Boolean
            }
            19 -> g3_2.a()
            20 -> {
                s4_2.c.get()
                u4.f.a() as Boolean
            }
            21 -> K4_2.a()
            22 -> (l3_2.c.get() as n3_2).l().toInt()
            23 -> (l3_2.c.get() as n3_2).n().toInt()
            24 -> (l3_2.c.get() as n3_2).D()
            25 -> (l3_2.c.get() as n3_2).c()
            26 -> {
                r3_2.c.get()
                t3_2.b.a() as Boolean
            }
            27 -> (l3_2.c.get() as n3_2).e()
            28 -> (l3_2.c.get() as n3_2).J()
            else -> (l3_2.c.get() as n3_2).W()
        }
    }

    companion object {
        @JvmStatic
        fun sourceFromString(value: String, flag: Boolean): FlagSource {
            val defaultType: FlagSourceType = FlagSourceFactory.defaultType
            val builder = FlagSourceBuilder()
            // The builder only receives the value, and flag goes to the factory unchanged.
            builder.setValue(value)
            return FlagSourceFactory.create(builder, flag)
        }

        @JvmStatic
        fun sourceFromFile(file: File): FlagSource {
            val defaultName = FlagSource.defaultName
            // The source is built from the path text itself with flag false, not from the file's
            // contents.
            val path = file.toString()
            return sourceFromString(path, false)
        }

        /**
         * Returns true only when the calling thread's looper is the main looper. A thread without
         * a looper gets null from myLooper(), which does not equal the main looper, so it returns
         * false.
         */
        @JvmStatic
        fun isMainThread(): Boolean =
            Looper.myLooper() == Looper.getMainLooper()
    }
}
