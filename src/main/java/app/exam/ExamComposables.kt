/*
 * Exposes the exam app bar's back-arrow icon, drawn with no content description, as a Function2 of
 * Composer and Int for callers that invoke composables directly, plus the string resource id of
 * the question counter label.
 */
package app.exam

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.strings.AppStrings

/** The exam's app bar icon, as the (Composer, Int) function its composer-level callers hand on. */
object ExamComposables {
    private val navigationIconContent: @Composable () -> Unit = {
        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
    }

    /**
     * The cast holds because a composable () -> Unit lambda takes the Composer and an Int of
     * change flags at runtime; being unchecked, a mismatch would show only when invoked.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val navigationIcon: Function2<Composer, Int, Unit> = navigationIconContent as Function2<Composer, Int, Unit>
}

/** The exam's strings. */
object ExamStrings {
    /** The label of the question counter. */
    @JvmField
    val questionLabel: Int = AppStrings.core_data_test_card_question
}
