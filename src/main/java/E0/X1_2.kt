/*
 * Collects image loader settings in mutable fields and builds a coil ImageLoader from them when d
 * is called. The field i must hold a g5.j, whose fields a to e feed the cache-key, network
 * observer, cache-header, parallelism and EXIF settings.
 */
package E0

import android.content.Context
import coil.ComponentRegistry
import coil.ImageLoader
import okhttp3.Call

/**
 * coil.ImageLoader.Builder under the fields the singleton provider sets: [f] the lazy call factory,
 * [g] the component registry, [i] the options (g5.j); [d] builds the loader.
 */
class X1_2(private val context: Context, variant: Int) {
    @JvmField var f: Lazy<Any?>? = null
    @JvmField var g: ComponentRegistry? = null
    @JvmField var i: Any = g5.j()

    fun d(): ImageLoader {
        // The cast fails if i was set to anything other than a g5.j.
        val options = i as g5.j
        val builder = ImageLoader.Builder(context)
            .addLastModifiedToFileCacheKey(options.a)
            .networkObserverEnabled(options.b)
            .respectCacheHeaders(options.c)
            .bitmapFactoryMaxParallelism(options.d)
            .bitmapFactoryExifOrientationPolicy(options.e)
        // The Lazy is read inside coil's initializer, so its value is produced when the loader
        // first needs a call factory, not here.
        f?.let { factory -> builder.callFactory { factory.value as Call.Factory } }
        g?.let { builder.components(it) }
        return builder.build()
    }
}
