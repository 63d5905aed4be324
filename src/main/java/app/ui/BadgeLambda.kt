/*
 * Draws badgeCount as text in textColor, padded by Dimens.paddingExtraSmall and styled with the
 * typography read from the composer. p2 must be the composer and p3 a Number of flag bits.
 */
package app.ui

import E0.K5_2
import E0.U5_2
import E0.V5_2
import app.learn.cards.Dimens
import j0.s0_2
import L0.*
import E0.*

class BadgeLambda(
    val badgeCount: Int,
    val textColor: Long,
) : Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        p1 as s0_2
        val composer = p2 as L0.p_2
        val i = (p3 as Number).toInt()
        // Only the bits worth 1 and 16 in i count. For i = 16 or 18 the mask gives 16, and
        // composer.L() is called instead of drawing when composer.x() is true; for i = 0 or 17 the
        // text is always drawn.
        if (i and 17 == 16 && composer.x()) composer.L() else {
            val s = "$badgeCount"
            if (L0.r_2.O()) L0.r_2.f0("androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:91)")
            val typography = composer.k(V5_2.a) as U5_2
            if (L0.r_2.O()) L0.r_2.e0()
            K5_2.b(s, androidx.compose.foundation.layout.b_2.g(Y0.l_2.b, Dimens.paddingExtraSmall), textColor,
                0x0L,
                null,
                null,
                null,
                0x0L,
                null,
                null,
                0x0L,
                0,
                false,
                0,
                0,
                null,
                typography.i,
                composer,
                48,
                0,
                65528,
            )
        }
    }
}
