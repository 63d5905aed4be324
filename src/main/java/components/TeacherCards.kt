/*
 * Lets code holding a raw Composer call the teacher card, with an empty Modifier and a no-op
 * secondary click filled in when those arrive null.
 */
package components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.model.Teacher
import app.ui2.TeacherUi

/** The teacher's card ([TeacherUi.TeacherCard]) as composer-level code calls it. */
object TeacherCards {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun TeacherCard(
        teacher: Teacher, modifier: Modifier?, onClick: (String) -> Unit, onSecondaryClick: ((String) -> Unit)?,
        composer: Composer, changed: Int,
    ) {
        // The caller's changed mask is passed on as the lambda's change bits.
        val content: @Composable () -> Unit = {
            TeacherUi.TeacherCard(teacher, modifier ?: Modifier, onClick, onSecondaryClick ?: {})
        }
        (content as (Composer, Int) -> Unit).invoke(composer, changed)
    }
}
