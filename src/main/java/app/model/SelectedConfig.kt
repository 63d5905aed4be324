/*
 * Wraps any object with selection flags; availability and purchasability default false.
 */
package app.model

data class SelectedConfig(
    val obj: Any?,
    val selected: Boolean,
    val available: Boolean = false,
    val purchaseAble: Boolean = false,
    val license: License? = null
)
