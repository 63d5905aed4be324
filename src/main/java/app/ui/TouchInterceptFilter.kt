/*
 * Holds one mutable flag for a pointer interop filter, starting false until the wrapped view asks
 * otherwise.
 */
package app.ui

/**
 * A pointer interop filter's state as [EventLambda] sets it: whether the wrapped view asked its
 * parents not to intercept its touch events (Android's requestDisallowInterceptTouchEvent).
 */
class TouchInterceptFilter {
    var disallowIntercept: Boolean = false
}
