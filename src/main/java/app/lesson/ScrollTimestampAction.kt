package app.lesson

import androidx.compose.runtime.MutableLongState

// direction 0 stamps a scroll to the previous page, any other value a scroll to the next page
class ScrollTimestampAction(private val delegate: MutableLongState, private val direction: Int) : () -> Unit {
    override fun invoke(): Unit {
        // Both branches do the same thing, writing the current wall-clock time, so any change in
        // the stored value signals a new request.
        when (this.direction) {
            0 -> {
                val delegate = this.delegate
                val currentTimeMillis = System.currentTimeMillis()
                delegate.longValue = currentTimeMillis
            }
            else -> {
                val delegate = this.delegate
                val currentTimeMillis = System.currentTimeMillis()
                delegate.longValue = currentTimeMillis
            }
        }
    }
}
