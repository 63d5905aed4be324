/*
 * Does finite-field arithmetic by table lookup. GaloisField fills its power and log tables once,
 * in its constructor; multiply reads products from those tables; and FieldPolynomial adds
 * coefficient arrays over one field.
 */
package qrcode

/** A Galois field (ZXing's GenericGF): exponent and log tables, generator base and size. */
class GaloisField(primitive: Int, @JvmField val size: Int, @JvmField val generatorBase: Int) {
    @JvmField val exp = IntArray(size)
    @JvmField val log = IntArray(size)

    init {
        var x = 1
        for (i in 0 until size) {
            exp[i] = x
            x *= 2
            // Each step doubles x. Once x reaches size, xor with primitive and a mask of size - 1
            // bring it back below size, so size must be a power of two. With size 8 and primitive
            // 11, exp runs 1, 2, 4, 3, 6, 7, 5.
            if (x >= size) x = (x xor primitive) and (size - 1)
        }
        for (i in 0 until size - 1) log[exp[i]] = i
    }

    @JvmField val zero = FieldPolynomial(this, intArrayOf(0))

    /**
     * Adds the logs modulo size - 1, so in that field 3·6 gives log 3 + log 6 = 7, which wraps to
     * exp[0] = 1. Zero has no log, so it is caught first.
     */
    fun multiply(a: Int, b: Int): Int = if (a == 0 || b == 0) 0 else exp[(log[a] + log[b]) % (size - 1)]
}

/** A polynomial over a Galois field (ZXing's GenericGFPoly), highest coefficient first. */
class FieldPolynomial(@JvmField val field: GaloisField, @JvmField val coefficients: IntArray) {
    fun degree(): Int = coefficients.size - 1

    /** The sum (in the field, xor) with [other]. */
    fun add(other: FieldPolynomial): FieldPolynomial {
        if (coefficients[0] == 0) return other
        if (other.coefficients[0] == 0) return this
        val (small, large) = if (coefficients.size > other.coefficients.size) other.coefficients to coefficients else coefficients to other.coefficients
        val sum = large.copyOf()
        val diff = large.size - small.size
        for (i in small.indices) sum[i + diff] = small[i] xor large[i + diff]
        var first = 0
        // Strips the leading zeros that xor cancelled, but keeps at least one coefficient so a
        // zero sum stays [0]; [1,2] + [1,3] gives [1].
        while (first < sum.size - 1 && sum[first] == 0) first++
        return FieldPolynomial(field, sum.copyOfRange(first, sum.size))
    }
}
