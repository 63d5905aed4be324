/*
 * Callback taking two strings that ignores both and returns Unit.
 */
package app.voucher

class NoOpStringCallback : (String, String) -> Unit {
    override fun invoke(s1: String, s2: String) = Unit // no-op
}
