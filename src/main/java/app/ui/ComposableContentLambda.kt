/*
 * Implements one three-argument callback class whose kind value picks one of seven branches (0 to
 * 5, and every other value) for the captured data. Each branch casts its first argument to a scope
 * type it does not otherwise use, its second to the L0.p_2 composer and its third to an Int of
 * change flags. It then either takes the skip path or emits content built from data. Each branch
 * casts data without checking, so kind and data type must agree or a ClassCastException is thrown.
 * The invocation always returns Unit.
 */
package app.ui

import androidx.compose.ui.Modifier
import app.R
import app.components.CardItemList
import app.components.ContentBlockItem
import app.content.ContentBlock
import app.dialog.TextAction
import app.learn.cards.Dimens
import app.model.ItemDetails
import app.model.ItemModel
import app.sections.SectionHeader
import com.google.android.gms.internal.play_billing.q1_2
import L0.*
import E0.*
import androidx.compose.material3.SnackbarData
import androidx.compose.foundation.lazy.LazyItemScope

class ComposableContentLambda(
    val data: Any?,
    val kind: Int,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                p1 as j0.s0_2
                val composer = p2 as L0.p_2
                val changed = (p3 as Number).toInt()
                // Masking with 0x11 keeps two flag bits, and the skip path is taken only when the
                // result is 16 (bit 0x10 set, bit 0x01 clear) and composer.x() returns true. For
                // example, changed = 0x12 gives 0x10 and may skip, while 0x13 gives 0x11 and
                // always renders. The same test opens every branch below.
                if ((changed and 0x11) == 16 && composer.x()) {
                    composer.L()
                } else {
                    // The string resource named by the item's labelRes is resolved through q1_2.a0
                    // and passed as the first argument of E0.K5_2.b, with all other slots left at
                    // zero, null or false.
                    E0.K5_2.b(q1_2.a0((data as ItemModel).labelRes, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, composer, 0, 0, 131070)
                }
            }
            1 -> {
                p1 as n0.g_2
                val composer = p2 as L0.p_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.x()) {
                    composer.L()
                } else {
                    ContentBlockItem(data as ContentBlock, null, null, false, composer, 0, 14)
                }
            }
            2 -> {
                p1 as j0.y_2
                val composer = p2 as L0.p_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.x()) {
                    composer.L()
                } else {
                    // A null list emits nothing at all rather than throwing, because the cast is
                    // to a nullable List.
                    val list = data as List<*>?
                    if (list != null) {
                        val fillWidth: Modifier = androidx.compose.foundation.layout.d_2.a
                        val padding = Dimens.padding
                        // Dimens.padding is passed three times with 0.0f in the second position,
                        // applied to the d_2.a modifier before CardItemList receives it.
                        CardItemList(list, androidx.compose.foundation.layout.b_2.k(fillWidth, padding, 0.0f, padding, padding, 2), composer, 48)
                    }
                }
            }
            3 -> {
                p1 as j0.s0_2
                val composer = p2 as L0.p_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.x()) {
                    composer.L()
                } else {
                    val title = (data as ItemDetails).title
                    // A null title is replaced by an empty string so the format argument array
                    // never holds null; the formatted text is then passed on as in branch 0.
                    E0.K5_2.b(q1_2.b0(R.string.item_title_action, arrayOf<Any>(title ?: ""), composer, 6), null, 0L, 0L, null, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                }
            }
            4 -> {
                p1 as LazyItemScope
                val composer = p2 as L0.p_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.x()) {
                    composer.L()
                } else {
                    // data must be a Y0.o_2, and it is handed straight to SectionHeader.
                    SectionHeader(data as Y0.o_2, composer, 0)
                }
            }
            5 -> {
                p1 as j0.s0_2
                val composer = p2 as L0.p_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.x()) {
                    composer.L()
                } else {
                    val label = (data as TextAction).label
                    // The trace calls run only when L0.r_2.O() returns true, and the second check
                    // after the composer.k read pairs each f0 with an e0.
                    if (L0.r_2.O()) {
                        L0.r_2.f0("androidx.compose.material3.MaterialTheme.<get-colorScheme> (MaterialTheme.kt:83)")
                    }
                    val colorScheme = composer.k(E0.l0_2.a) as E0.j0_2
                    if (L0.r_2.O()) {
                        L0.r_2.e0()
                    }
                    // Unlike branches 0 and 3, the third argument here is the d field of the value
                    // read above instead of 0L.
                    E0.K5_2.b(label, null, colorScheme.d, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                        0, 0, 131066)
                }
            }
            else -> {
                p1 as j0.y_2
                val composer = p2 as L0.p_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.x()) {
                    composer.L()
                } else {
                    // Every kind outside 0 to 5 lands here, so an unexpected kind value fails on
                    // this cast unless its data is a SnackbarData.
                    E0.L1_2.b(data as SnackbarData, null, null, null, null, false, null, composer, 196608)
                }
            }
        }
        return Unit
    }
}
