package androidx.compose.material3.internal

/** Material3's anchored-draggable functions under their shrunk name. */
internal object a_2 {
    /** Animates [state] to [target], starting at [velocity]. */
    @JvmStatic
    suspend fun <T> b(state: AnchoredDraggableState<T>, target: T, velocity: Float) = state.animateTo(target, velocity)
}
