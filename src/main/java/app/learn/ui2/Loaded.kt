/*
 * Loaded state carries items, header, admin flag and optional selected item.
 */
package app.learn.ui2

import app.model.StateItem

data class Loaded(
    val items: List<Any?>,
    val header: ArrayList<Any?>,
    val admin: Boolean,
    val selectedItem: StateItem?,
) : UiState
