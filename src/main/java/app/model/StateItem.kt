/*
 * Pairs any item, possibly null, with a changeable ItemState and marks the pair as serializable.
 */
package app.model

import java.io.Serializable

data class StateItem(val item: Any?, var state: ItemState) : Serializable
