/*
 * Builds an image loader whose init picks a decoding mode for a CacheProvider by SDK level and
 * assembles a ComponentRegistry of mappers, key generators, fetchers and a decoder. It also puts a
 * LoaderInterceptor after the registry's interceptors. execute merges a request with the loader
 * defaults and rejects one with no data. It shows any placeholder on the target, then runs the
 * interceptor chain on the request's dispatcher. Failures other than cancellation become an error
 * result built by the CacheProvider, and the lifecycle observer is removed on every exit.
 */
package app.media

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import app.cache2.MemoryCache
import app.decode.DecoderEntry
import app.fetch.FileFetcher
import app.fetch.ResourceFetcher
import app.fetch.mapping.UriMapper
import app.graphics.HardwareDecoder
import app.imagecache.FileCacheKeyGenerator
import app.imagecache.UriCacheKeyGenerator
import app.intercept.Interceptor
import app.intercept.InterceptorChain
import app.intercept.LoaderInterceptor
import app.lifecycle.awaitStarted
import app.metrics.ErrorResult
import app.metrics.ImageDecoder
import app.metrics.ImageRequest
import app.metrics.ImageRequestBuilder
import app.metrics.ImageRequestDefaults
import app.metrics.ImageRequestKind
import app.metrics.ImageResult
import app.metrics.SuccessResult
import app.runtime2.CacheProvider
import app.shim.MultiHolder
import app.task.TaskHost
import app.ui2.ImageLoaderOptions
import app.ui2.LimitedHardwareDecoder
import app.ui2.ObjectValidator
import app.ui2.SystemHooks
import app.view.LoadingState
import app.view.PainterHost
import coil.request.NullRequestDataException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.job
import kotlinx.coroutines.withContext
import java.io.File
import java.nio.ByteBuffer
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.coroutineContext

/**
 * The `components` parameter only seeds the builder in init, while the field of the same name
 * holds the rebuilt registry; cacheLazy and clientLazy are passed unread to FileFetcher, so
 * neither is created here.
 */
class RealImageLoader(
    val context: Context,
    val defaults: ImageRequestDefaults,
    val memoryCache: Lazy<MemoryCache?>,
    cacheLazy: Lazy<*>,
    clientLazy: Lazy<*>,
    components: ComponentRegistry,
    private val options: ImageLoaderOptions,
) : Any() {


    /**
     * Set once in init with its callbacks and cacheMode, and later used by execute to turn thrown
     * errors into ErrorResult values.
     */
    private val cacheProvider: CacheProvider
    private val components: ComponentRegistry
    /**
     * The registry's interceptors in registration order, with LoaderInterceptor appended last so
     * every other interceptor runs before it.
     */
    private val interceptors: List<Interceptor>

    private val bitmapCacheIntegration: AtomicBoolean

    private fun reportResult(result: ErrorResult, status: MultiHolder?, listener: ListenerRecord) {
        result.request
    }


     init {
        val coroutineScope = CoroutineScope(
            SupervisorJob() + Dispatchers.Main.immediate + CoroutineExceptionHandler { _, _ -> }
        )
        // The same SystemHooks instance is shared by the CacheProvider callbacks and the
        // LoaderInterceptor.
        val systemHooks = SystemHooks(this)
        val textureView = CacheProvider()
        textureView.callbacks = systemHooks

        // Cases: SDK 25 gives HardwareDecoder(false); SDK 27 with ObjectValidator.supported false
        // gives LimitedHardwareDecoder; SDK 30 with it false gives HardwareDecoder(true); any SDK
        // from 26 with it true gives HardwareDecoder(false).
        textureView.cacheMode = if (Build.VERSION.SDK_INT >= 26) {
            if (!ObjectValidator.supported) {
                val i = Build.VERSION.SDK_INT
                if (i == 26 || i == 27) {
                    LimitedHardwareDecoder()
                } else {
                    HardwareDecoder(true)
                }
            } else {
                HardwareDecoder(false)
            }
        } else {
            HardwareDecoder(false)
        }
        this.cacheProvider = textureView

         // The builder starts from the passed registry, and the entries registered below keep
         // their order when copied into the final registry.
         val defaultScanner = ComponentBuilder(components)

        defaultScanner.add(UriMapper(2), TaskHost::class.java)
        defaultScanner.add(UriMapper(5), String::class.java)
        defaultScanner.add(UriMapper(1), Uri::class.java)
        defaultScanner.add(UriMapper(4), Uri::class.java)
        defaultScanner.add(UriMapper(3), Int::class.javaObjectType)
        defaultScanner.add(UriMapper(0), ByteArray::class.java)
      
        val uriKey = UriCacheKeyGenerator()
        
        // Cache key generators for Uri and File; File keys are built with options.cacheDir.
        defaultScanner.mappers.add(uriKey to Uri::class.java)
        defaultScanner.mappers.add(FileCacheKeyGenerator(options.cacheDir) to File::class.java)




        // FileFetcher is registered for Uri ahead of the ResourceFetcher entries for Uri.
        defaultScanner.addFetcher(FileFetcher(clientLazy, cacheLazy, this.options.useCacheHeaders), Uri::class.java)
        defaultScanner.addFetcher(ResourceFetcher(5), File::class.java)
        defaultScanner.addFetcher(ResourceFetcher(0), Uri::class.java)
        defaultScanner.addFetcher(ResourceFetcher(3), Uri::class.java)
        defaultScanner.addFetcher(ResourceFetcher(6), Uri::class.java)
        defaultScanner.addFetcher(ResourceFetcher(4), Drawable::class.java) // drawables
        defaultScanner.addFetcher(ResourceFetcher(1), Bitmap::class.java) // bitmaps
        defaultScanner.addFetcher(ResourceFetcher(2), ByteBuffer::class.java) // byte buffers

        val decoderEntry = DecoderEntry(options.decoderA, options.decoderB)
        defaultScanner.decoders.add(decoderEntry)

        // toList takes fresh copies, so the registry and the interceptors field do not share lists
        // with the builder.
        val interceptorList = defaultScanner.interceptors.toList()
        val scanner = ComponentRegistry(
            interceptorList,
            defaultScanner.typeMappers.toList(),
            defaultScanner.mappers.toList(),
            defaultScanner.fetchers.toList(),
            defaultScanner.decoders.toList()
        )
        this.components = scanner
        
        this.interceptors = interceptorList + LoaderInterceptor(this, systemHooks, textureView)
        this.bitmapCacheIntegration = AtomicBoolean(false)
    }


 /**
  * Returns a SuccessResult or ErrorResult. A CancellationException is rethrown rather than
  * wrapped. Only index 0 waits for the request lifecycle to reach started.
  */
 suspend fun execute(request: ImageRequest, index: Int): ImageResult {
            val job = coroutineContext.job
            val lifecycle = request.lifecycle

            // Observes the request lifecycle together with the current job; it is added after the
            // data check and removed in finally on every path.
            val decoder = ImageDecoder(lifecycle, job)
            
            // The request is merged with this.defaults, and everything below reads the built task
            // rather than the raw request.
            val bro = ImageRequestBuilder(request)
            val operation = bro.defaults(this.defaults)
            val task = operation.build()
            val listener = ListenerRecord.NONE
            try {
                // Throwing here routes a request with no data through the catch, so the caller
                // gets an ErrorResult instead of an exception.
                if (task.type == ImageRequestKind.NONE) {
                    throw NullRequestDataException()
                }
                lifecycle.addObserver(decoder)
                if (index == 0) {
                    task.lifecycle.awaitStarted()
                }

                // Reading the lazy creates the memory cache; no placeholder bitmap is taken from it.
                memoryCache.value
                val placeholderBitmap: Bitmap? = null

                val placeholder = task.drawables.placeholder
                val target = task.target
                // The target's content is cast to PainterHost, and a failed cast lands in the
                // catch as an ErrorResult. With no placeholder, the loading state carries a null
                // painter.
                if (target != null) {
                    val painter = target.content as PainterHost
                    painter.updateState(LoadingState(if (placeholder != null) painter.toPainter(placeholder) else null))
                }

                // The size is resolved in the caller's context before switching to the request
                // dispatcher.
                val size = task.sizeResolver.size()
                val result = withContext(task.dispatcher) {
                    // The chain starts with the merged task, the full interceptor list ending in
                    // LoaderInterceptor, and a null placeholder bitmap.
                    InterceptorChain(task, interceptors, size, listener, placeholderBitmap).proceed(task)
                }
                when (result) {
                    is SuccessResult -> result.request
                    is ErrorResult -> reportResult(result, task.target, listener)
                }
                return result
            } catch (throwable: Throwable) {
                // Cancellation must propagate so the surrounding job stops; wrapping it would
                // report a cancelled load as an ordinary error.
                if (throwable is CancellationException) {
                    throw throwable
                }
                val result = cacheProvider.errorResult(task, throwable)
                reportResult(result, task.target, listener)
                return result
            } finally {
                decoder.lifecycle.removeObserver(decoder)
            }
        }
}
