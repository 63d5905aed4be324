/*
 * Loaded dialog state: an optional image string and optional string resource ids for the title and
 * subtitle.
 */
package app.dialog

import androidx.annotation.StringRes

data class SuccessState(
    val image: String?,
    @StringRes val title: Int?,
    @StringRes val subtitle: Int?,
) : InfoDialogUiState {
    override fun toString(): String = "Success(image=$image, title=$title, subtitle=$subtitle)"
}
