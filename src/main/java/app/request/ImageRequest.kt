package app.request

import android.content.Context
import android.graphics.drawable.Drawable
import app.memory.CacheKey
import app.source.ImageSource

/** Coil's request options (size, scale, config, ...) that keyers read. */
typealias ImageOptions = coil.request.Options

/** The extra values set on a request. */
class RequestParameters(@JvmField val entries: Map<String, Any?>)

/** An image request as the memory cache checks it. */
class ImageRequest(
    @JvmField val context: Context,
    @JvmField val memoryCachePolicy: coil.request.CachePolicy,
    @JvmField val allowHardware: Boolean,
    @JvmField val allowInexactSize: Boolean,
    @JvmField val parameters: RequestParameters,
)

/** A request's successful result. */
class LoadResult(
    @JvmField val drawable: Drawable,
    @JvmField val request: ImageRequest,
    @JvmField val source: ImageSource,
    @JvmField val memoryCacheKey: CacheKey?,
    @JvmField val diskCacheKey: String?,
    @JvmField val isSampled: Boolean,
    @JvmField val isPlaceholderCached: Boolean,
)
