package app.view.pooling

import android.view.View
import app.R

/** View tag under which the pooling container listener holder is stored */
val POOLING_CONTAINER_LISTENER_HOLDER_TAG =
    R.id.pooling_container_listener_holder_tag

/** View tag marking a view as a pooling container */
val IS_POOLING_CONTAINER_TAG = R.id.is_pooling_container_tag

/**
 * Creates the holder on first access and stores it as a tag, so later calls return the same
 * instance.
 */
fun View.getPoolingContainerHolder(): PoolingContainerHolder {
    val existing =
        getTag(POOLING_CONTAINER_LISTENER_HOLDER_TAG) as PoolingContainerHolder?
    if (existing != null) return existing
    val newHolder = PoolingContainerHolder()
    setTag(POOLING_CONTAINER_LISTENER_HOLDER_TAG, newHolder)
    return newHolder
}

/**
 * Every visited descendant gets a holder, even one that had none before.
 */
fun View.disposePoolingContainers() {
    for (child in descendants()) {
        val holder = child.getPoolingContainerHolder()
        // Disposes by index from last to first, which is the reverse of list order.
        for (i in holder.listeners.lastIndex downTo 0) {
            holder.listeners[i].listener.dispose()
        }
    }
}
