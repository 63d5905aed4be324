/*
 * Creates a fresh ScrollerState from the captured initial value on each call.
 */
package app.session

class ItemFactory(private val initial: Int) : () -> ScrollerState {
    override fun invoke(): ScrollerState {
        return ScrollerState(initial)
    }
}
