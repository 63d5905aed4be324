/*
 * Holds two composable bodies for the teacher screen in one class, chosen by kind. Both bodies
 * follow Compose's change-bit convention: they skip only when bit 0x10 is set, bit 0x1 is clear
 * and the composer is skipping. Kind 0 renders the title text from AppStrings, and every other
 * kind renders nothing. The companion exposes one shared instance per use.
 */
package app.teacher.ui

import runtime.*
import com.google.android.gms.internal.play_billing.q1_2
import app.strings.AppStrings
import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope

/**
 * Composable lambdas of the teacher screen; [kind] selects which one runs.
 */
class TeacherComposables(val kind: Int) : Function3<Any?, Any?, Any?, Unit> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (kind) {
            0 -> {
                val optional = p1 as LazyStaggeredGridItemScope
                val composer = p2 as Composer
                val rawChanged = (p3 as Number).toInt()
                // The masked bits equal 16 when 0x10 is set and 0x1 is clear. For example, 0x10
                // while skipping skips, and 0x11 always renders.
                if ((rawChanged and 0x11) != 16 || !composer.isSkipping()) {
                    q1_2.e(
                        q1_2.a0(AppStrings.core_data_teacher_title, composer, 0),
                        composer,
                        0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                val item = p1 as RowScope
                val composer = p2 as Composer
                val rawChanged = (p3 as Number).toInt()
                // This branch emits no content and only honours the skip request.
                if ((rawChanged and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                }
            }
        }
    }

    /**
     * Both shared instances are created once and reused on every composition.
     */
    companion object {
        /**
         * Full-line item that shows the teacher title.
         */
        val teacherTitleLambda = TeacherComposables(kind = 0)

        /**
         * Empty content of the search toolbar.
         */
        val searchToolbarLambda = TeacherComposables(kind = 1)
    }
}
