package app.intercept

import app.request.ImageRequest

/** The chain of an image request's interceptors; [placeholderCached] tells that its placeholder came from the memory cache. */
class InterceptorChain(@JvmField val request: ImageRequest, @JvmField val placeholderCached: Boolean)
