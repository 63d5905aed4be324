@file:Suppress("UNCHECKED_CAST")

package app.learn.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.navigation2.AppNavigator

/**
 * The learn screen as the list pane calls it from a composable: [highlightSelected] marks the
 * selected category (while the detail pane shows it), and a click reports the category's id to
 * [onCategoryClickShowDetailPane], which answers whether the detail pane opens it.
 */
@Composable
fun learnRoute(
    modifier: Modifier?,
    highlightSelected: Boolean,
    viewModel: ExamViewModel?,
    onCategoryClickShowDetailPane: (String?) -> Boolean,
    handler: AppNavigator,
) = learnRoute(modifier, highlightSelected, viewModel, onCategoryClickShowDetailPane as (Any?) -> Unit, handler, currentComposer, 0)
