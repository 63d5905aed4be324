package app.request

import android.content.Context
import android.graphics.drawable.Drawable
import coil.memory.MemoryCache.Key
import coil.decode.DataSource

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
    @JvmField val source: DataSource,
    @JvmField val memoryCacheKey: Key?,
    @JvmField val diskCacheKey: String?,
    @JvmField val isSampled: Boolean,
    @JvmField val isPlaceholderCached: Boolean,
)
