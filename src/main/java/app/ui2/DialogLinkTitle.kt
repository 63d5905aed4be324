/*
 * Resolves a dialog link's title from its titleId string resource; it can be read only during
 * composition.
 */
package app.ui2

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.model.DialogLinks

/** The link's title, from its string resource. */
val DialogLinks.title: String
    @Composable get() = stringResource(titleId)
