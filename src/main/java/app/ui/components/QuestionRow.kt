/*
 * Draws a question's code as a full-width, clickable text row, for callers that hold an explicit
 * Composer.
 */
package app.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.model.Question

/** A question's row (its code), clickable, as composer-level code calls it; [modifier] null: none given. */
object QuestionRow {
    @JvmStatic
    fun show(
        question: Question, modifier: Modifier?, onClick: Function1<Any?, Unit>, trailing: Any?, selected: Boolean,
        composer: Composer, changed: Int,
    ) {
        // A null modifier starts from Modifier. clickable comes before padding, so the whole
        // padded area reacts, and the click passes the question itself to onClick.
        val content: @Composable () -> Unit = {
            Text(question.code, (modifier ?: Modifier).fillMaxWidth().clickable { onClick(question) }.padding(16.dp))
        }
        // Runs the row in the caller's composer, with 1 as its changed mask.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, 1)
    }
}
