/*
 * Bundles many unrelated roles into one class: each constructor picks a kind and fills value, and
 * each method casts value to the type it needs, so a method only works on a holder built for that
 * role. Roles include a branch.json config loaded once, an image memory-cache lookup and cache-key
 * builder, a key-to-scopes multimap over HashedMap, fling decay math over a FlingModel, a spring
 * spec, chart axis tick placement, content-provider queries, latch callbacks and profile-install
 * logging. The companion keeps the one config holder in instance.
 */
package app.shim

import android.content.ContentProviderClient
import android.content.Context
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.os.RemoteException
import android.util.Log
import android.util.SparseArray
import androidx.profileinstaller.ProfileInstallReceiver
import app.ads.AdsClient
import app.ads.AdsLock
import app.anim.ArcSegment
import app.anim.DecaySpec
import app.anim.SpecSource
import app.chart.AxisPosition
import app.chart.ChartHost
import app.chart.ChartItem
import app.chartcontext.ChartContext
import app.collection.HashTables
import app.collection.HashedMap
import app.collection.HashedSet
import app.compat.LegacyHelper
import kotlinx.coroutines.CoroutineScope
import app.delegate.PropertyReader
import app.draw.CacheProvider
import app.draw.UserDataRepository
import app.emoji.EmojiSupport
import app.fling.DecelUtils
import app.fling.FlingConstants
import app.fling.FlingFriction
import app.fling.FlingModel
import app.fonts.ProviderQuery
import app.format.Formatter
import app.functions.ValueFunction
import app.geometry.OffsetValues
import app.geometry.SizeValues
import app.holder.ValueBox
import app.imaging.BitmapDefaults
import app.imaging.ScaleChecks
import app.intercept.InterceptorChain
import app.lambdas.CollectionUtils
import app.lambdas.EmptyMaps
import app.lambdas.MapUtils
import app.loader.ImageLoaderImpl
import app.measure.CharKeys
import app.measure.ConfigLoader
import app.measure.ErrorEventReceiver
import app.measure.EventLogger
import app.measure.KeyState
import app.measure.ModernHelper
import app.memory.MemoryCacheImpl
import app.memory.WeakEntry
import app.metrics.SizeSpec
import app.profile.InstallDiagnostics
import app.proto.ProtoConfig
import app.proto.ProtoConfigBuilder
import app.ranges.RangeUtils
import app.request.ImageRequest
import app.request.LoadResult
import app.state.ComposeUtils
import app.state.EmptyMarker
import app.state.StateDelegate
import app.supply.ValueSupplier
import app.text.FixedState
import app.text.LoadCallback
import app.tuples.ValuePair
import app.util.PlatformUtils
import com.google.android.gms.internal.play_billing.q1_2
import java.io.FileNotFoundException
import java.io.IOException
import java.io.Serializable
import java.util.concurrent.CountDownLatch
import kotlin.math.exp
import kotlin.math.sign
import org.json.JSONException
import org.json.JSONObject
import androidx.compose.animation.core.FloatAnimationSpec
import androidx.compose.animation.core.FloatSpringSpec
import coil.key.Keyer
import coil.EventListener
import coil.memory.MemoryCache.Key
import coil.memory.MemoryCache.Value
import coil.size.Dimension.Pixels
import coil.size.Scale
import kotlin.reflect.KProperty
import coil.request.Options
import coil.decode.DataSource
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnCanceledListener
import androidx.compose.ui.unit.Density

/**
 * Implements many listener and spec interfaces at once; calling a method whose cast does not match
 * the stored value throws ClassCastException at that cast.
 */
class MultiHolder : ErrorEventReceiver, OnSuccessListener<Any?>, OnFailureListener, OnCanceledListener, ValueSupplier,
    PropertyReader, DecaySpec, SpecSource, InstallDiagnostics, ProviderQuery {
    // The role this holder plays; the type of value depends on it.
    @JvmField
    val kind: Int

    /**
     * Most methods cast this without checking kind, so a holder built for one role fails at the
     * first cast if used for another, not at construction.
     */
    @JvmField
    var value: Any? = null

    /**
     * Leaves value null and does not read flag; loadBranchConfig uses this form with kind 27 and
     * then fills value itself.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    /**
     * Stores value exactly as given, with no check that it suits kind; ofKey calls this with kind
     * 3.
     */
    constructor(value: Any?, kind: Int) {
        this.kind = kind
        this.value = value
    }

    /**
     * Builds a default payload for kinds 9, 10, 11, 13 and 22; every other kind gets a main-looper
     * handler from PlatformUtils.
     */
    constructor(kind: Int) {
        this.kind = kind
        this.value = when (kind) {
            // Kind 9 picks ModernHelper on API 28 or newer and LegacyHelper below it, so the
            // stored type differs by device.
            9 -> (if (Build.VERSION.SDK_INT >= 28) ModernHelper(4) else LegacyHelper(14))
            10 -> SparseArray<Any>(10)
            11 -> {
                val emptyGroup = HashTables.emptyGroup
                HashedMap()
            }
            22 -> {
                val builder = ProtoConfig.getDefaultInstance().toBuilder() as ProtoConfigBuilder
                // Kind 22 copies the default ProtoConfig through its builder only to set level to
                // -1; every other field keeps its default.
                builder.setLevel(-1.0F)
                builder.build() as ProtoConfig
            }
            // The latch starts at one, so the first of onSuccess, onFailure or onCanceled releases
            // any waiter; later countDown calls have no further effect.
            13 -> CountDownLatch(1)
            else -> PlatformUtils.createHandler(Looper.getMainLooper())
        }
    }

    companion object {
        /**
         * Set by loadBranchConfig and returned on every later call; because it is public and
         * mutable, assigning null makes the next call read the asset again.
         */
        @JvmField
        var instance: MultiHolder? = null

        // Reads branch.json from the assets once; a missing file leaves the config empty.
        @JvmStatic
        fun loadBranchConfig(context: Context): MultiHolder {
            // Only the first call reads the asset; instance is set whatever the outcome, so a
            // failed read or parse is not retried on later calls.
            if (instance == null) {
                val holder = MultiHolder(27, false)
                holder.value = null
                try {
                    // A missing asset is not an error: value stays null and hasConfigKey then
                    // returns false for every key.
                    val stream = try {
                        context.assets.open("branch.json")
                    } catch (_: FileNotFoundException) {
                        null
                    }
                    if (stream != null) {
                        val reader = stream.bufferedReader()
                        val sb = StringBuilder()
                        // Lines are joined without separators, which JSON accepts because line
                        // breaks between tokens carry no meaning.
                        while (true) {
                            val line = reader.readLine()
                            if (line == null) break
                            sb.append(line)
                        }
                        holder.value = JSONObject(sb.toString())
                    }
                } catch (e: IOException) {
                    Log.e("BranchJsonConfig", "Error loading branch.json: ${e.message}")
                } catch (e: JSONException) {
                    Log.e("BranchJsonConfig", "Error parsing branch.json: ${e.message}")
                }
                instance = holder
            }
            return instance!!
        }

        @JvmStatic
        fun buildImageResult(chain: InterceptorChain?, request: ImageRequest, key: Key, cached: Value): LoadResult {
            val bitmap = cached.bitmap
            val drawable = BitmapDrawable(request.context.resources, bitmap)
            val source = DataSource.MEMORY_CACHE
            val metadata = cached.extras
            // A missing or non-String disk key yields null rather than throwing, and a missing or
            // non-Boolean sampled flag defaults to false.
            val diskCacheKey = metadata["coil#disk_cache_key"] as? String
            val isSampled = metadata["coil#is_sampled"] as? Boolean ?: false
            val defaultConfig = BitmapDefaults.config
            // The is check also covers null, so a null chain reports no cached placeholder.
            val placeholderCached = chain is InterceptorChain && chain.placeholderCached
            return LoadResult(drawable, request, source, key, diskCacheKey, isSampled, placeholderCached)
        }

        @JvmStatic
        fun ofKey(s: String?): MultiHolder =
            MultiHolder(
                (if (!s.isNullOrEmpty() && s.length <= 1) CharKeys.fromChar(s[0]) else KeyState.UNINITIALIZED),
                3,
            )
    }

    /**
     * Unwraps the content of a stored ValueBox; any other stored type throws ClassCastException.
     */
    override fun zza(): Any? {
        val box = value as ValueBox
        return box.content
    }

    /**
     * index is ignored; kind 20 holders from the spring constructor return their FloatSpringSpec,
     * and others cast value straight to FloatAnimationSpec.
     */
    override fun get(index: Int): FloatAnimationSpec = when (kind) {
        20 -> value as FloatSpringSpec
        else -> value as FloatAnimationSpec
    }

    /**
     * Unlocks the GAID fetch wait lock on the ads queue and then asks the queue to process its
     * next item, tagging the call with onAdsParamsFetchFinished.
     */
    fun finishAdsFetch() {
        val ads = value as AdsClient
        ads.queue.unlock(AdsLock.GAID_FETCH_WAIT_LOCK)
        ads.queue.processNext("onAdsParamsFetchFinished")
    }

    @Suppress("UNCHECKED_CAST")
    fun findCachedBitmap(request: ImageRequest, key: Key, size: SizeSpec, precision: Scale): Value? {
        if (!request.memoryCachePolicy.readEnabled) return null
        // A loader without a memory cache skips both lookups and returns null.
        val cache = (value as ImageLoaderImpl).memoryCache.value as MemoryCacheImpl?
        var found: Value? = null
        if (cache != null) {
            found = cache.strongCache.lookup(key)
            if (found == null) {
                val weakCache = cache.weakCache
                // The weak cache's entry lists and operation counter are read and changed under
                // its own monitor.
                synchronized(weakCache) {
                    val entries = (weakCache.cache as LinkedHashMap<Any?, Any?>)[key] as ArrayList<Any?>?
                    if (entries != null) {
                        val entryCount = entries.size
                        for (index in 0 until entryCount) {
                            // Entries whose bitmap has been collected are skipped, and the first
                            // live one found wins.
                            val entry = entries[index] as WeakEntry
                            val bitmap = entry.bitmapRef.get() as Bitmap?
                            val candidate = if (bitmap != null) Value(bitmap, entry.extras) else null
                            if (candidate != null) {
                                found = candidate
                                break
                            }
                        }
                        // The count is compared before it is incremented, so cleanUp runs on a
                        // lookup that finds it already at 10 or more; lookups for keys with no
                        // entry list never count.
                        if (weakCache.operationCount++ >= 10) {
                            weakCache.cleanUp()
                        }
                    }
                }
            }
        }
        val cached = found ?: return null
        val bitmap = cached.bitmap
        val config = bitmap.config
        val isValid: Boolean = run check@{
            // If q1_2.O is true for the bitmap's config (a null config is tested as ARGB_8888),
            // the entry is rejected unless the request allows hardware bitmaps.
            if (!(!q1_2.O(config ?: Bitmap.Config.ARGB_8888) || request.allowHardware)) return@check false
            val sampled = (cached.extras["coil#is_sampled"] as? Boolean) ?: false
            // A request for the ORIGINAL size accepts only an entry that was not sampled.
            if (size == SizeSpec.ORIGINAL) return@check !sampled
            // When the key records a transformation size, the hit is valid only if it equals this
            // size's string form, and the dimension checks below are skipped.
            val keySize = key.extras["coil#transformation_size"] as String?
            if (keySize != null) return@check keySize == size.toString()

            val width = bitmap.width
            val height = bitmap.height
            // Non-pixel dimensions become Int.MAX_VALUE, which the exact branch below treats as
            // matching any bitmap dimension.
            val targetWidth = (size.width as? Pixels)?.px ?: Int.MAX_VALUE
            val targetHeight = (size.height as? Pixels)?.px ?: Int.MAX_VALUE
            val multiplier = CollectionUtils.scaleFactor(width, height, targetWidth, targetHeight, precision)
            val shouldScale = ScaleChecks.allowsInexact(request)
            if (shouldScale) {
                // With inexact precision allowed, the factor is capped at 1 so the entry is never
                // scaled up, and a match within one pixel on either axis is accepted; a 200x100
                // bitmap, target 100x100 and factor 0.5 gives width 100, so it passes.
                val scale = RangeUtils.atMost(multiplier, 1.0)
                if (Math.abs(targetWidth - width * scale) <= 1.0 || Math.abs(targetHeight - scale * height) <= 1.0) {
                    return@check true
                }
            } else if ((targetWidth == Int.MIN_VALUE || targetWidth == Int.MAX_VALUE || Math.abs(targetWidth - width) <= 1) &&
                (targetHeight == Int.MIN_VALUE || targetHeight == Int.MAX_VALUE || Math.abs(targetHeight - height) <= 1)
            ) {
                // Without inexact precision, each axis must be within one pixel of the target or
                // have an undefined target of Int.MIN_VALUE or Int.MAX_VALUE.
                return@check true
            }
            (multiplier == 1.0 || shouldScale) && (!(multiplier > 1.0) || !sampled)
        }
        // Otherwise the entry passes only if no scaling is needed or inexact precision is allowed,
        // and a sampled entry is refused whenever the factor exceeds 1.
        return if (isValid) cached else null
    }

    /**
     * Delegate read returning the stored ChartItem, or null when none is set; setValue is the
     * matching write.
     */
    override fun getValue2(thisRef: Any?, property: KProperty<*>): Any? = value as ChartItem?

    fun getCount(context: ChartContext): Int? {
        // The stored function receives the model's extras and may return null: hasItems treats
        // null as having items, and getAxisTicks treats it as no cap. A negative result throws.
        val count = (value as ValueFunction).invoke(context.model().extras) as Int?
        return if (count == null || count >= 0) count
        else throw IllegalArgumentException("`count` must return a nonnegative value.")
    }

    /**
     * Kind 24 holds the image loader used by findCachedBitmap and computeCacheKey; the
     * CacheProvider argument is not kept.
     */
    constructor(loader: ImageLoaderImpl, t: CacheProvider) {
        kind = 24
        value = loader
    }

    constructor(context: Context, uri: Uri) {
        kind = 29
        // Kind 29 holds an unstable provider client, which is null when no provider matches the
        // uri; queryProvider then returns null and close does nothing.
        value = context.contentResolver.acquireUnstableContentProviderClient(uri)
    }

    constructor(density: Density) {
        kind = 18
        // Kind 18 backs the fling methods, which all compute from this FlingModel built with the
        // default friction and the given density.
        value = FlingModel(FlingFriction.DEFAULT, density)
    }

    /**
     * Kind 2 stores the coroutine scope as given.
     */
    constructor(scope: CoroutineScope) {
        kind = 2
        value = scope
    }

    constructor(dampingRatio: Float, stiffness: Float) {
        kind = 20
        // Kind 20 spring with a visibility threshold of 0.01; get returns it for any index.
        value = FloatSpringSpec(dampingRatio, stiffness, 0.01F)
    }

    override fun getVelocityThreshold(): Float = 0.0f

    override fun getFlingDuration(velocity: Float): Long {
        val flingModel = value as FlingModel
        // The duration is exp(logDeceleration / (decelerationRate - 1)) seconds. It is converted
        // to milliseconds and truncated to a whole number before it is scaled to nanoseconds, so
        // any sub-millisecond part is dropped.
        return (exp(flingModel.logDeceleration(velocity).toDouble() / (FlingConstants.decelerationRate.toDouble() - 1.0)) * 1000.0).toLong() * 1_000_000L
    }

    /**
     * Uses the fixed selection "query = ?", which takes its single placeholder value from
     * selectionArgs; a null client or a RemoteException from the provider gives a null cursor, and
     * the exception is logged as a warning.
     */
    override fun queryProvider(uri: Uri, projection: Array<String>?, selectionArgs: Array<String>?): Cursor? {
        val client = value as ContentProviderClient? ?: return null
        return try {
            client.query(uri, projection, "query = ?", selectionArgs, null, null)
        } catch (e: RemoteException) {
            Log.w("FontsProvider", "Unable to query the content provider", e)
            null
        }
    }

    constructor(format: Formatter) {
        // Kind 7 stores the formatter as given.
        kind = 7
        value = format
    }

    /**
     * Returns null when there is no config or no useTestInstance key. A value that getBoolean
     * cannot read as a boolean or a "true"/"false" string is logged and reported as false.
     */
    fun getUseTestInstance(): Boolean? {
        if (!hasConfigKey(4)) return null
        return try {
            (value as JSONObject).getBoolean("useTestInstance")
        } catch (e: JSONException) {
            Log.e("BranchJsonConfig", "Error parsing branch.json: ${e.message}")
            false
        }
    }

    /**
     * Gives the position at a play time: elapsed nanoseconds become whole milliseconds and are
     * divided by the curve's duration to give progress. Progress is 1 when the duration is 0 or
     * less and is not capped above 1, so 200 ms into a 400 ms curve gives 0.5. DecelUtils turns
     * progress into a fraction of the total distance in the velocity's direction.
     */
    override fun getFlingPosition(initialValue: Float, velocity: Float, playTimeNanos: Long): Float {
        val flingModel = value as FlingModel
        val elapsedMs = playTimeNanos / 1_000_000L
        val curve = flingModel.flingInfo(velocity)
        val totalDuration = curve.duration
        val progress = if (totalDuration > 0L) elapsedMs.toFloat() / totalDuration else 1.0f
        val params = DecelUtils.coefficients(progress)
        return initialValue + curve.distance * curve.velocity.sign * params.distanceFactor
    }

    /**
     * Delegate write that keeps host.items in step with the property: the old item is removed
     * before the new one is added, an equal item returns early so it is not removed and re-added,
     * and null only removes.
     */
    fun setValue(thisRef: ChartHost, property: KProperty<*>, item: ChartItem?) {
        val oldValue = value as ChartItem?
        if (oldValue == item) return
        val list = thisRef.items
        if (oldValue != null) {
            list.remove(oldValue)
        }
        value = item
        if (item != null) {
            list.add(item)
        }
    }

    /**
     * Multimap insert: the first scope for a key is stored bare, a second scope that is a
     * different instance turns the slot into a HashedSet holding both, and later scopes join that
     * set. Adding the same instance again keeps the bare value.
     */
    fun add(key: Any?, scope: Any?) {
        val map = value as HashedMap
        val index = map.findInsertIndex(key)
        // a negative index marks a free slot at ~index
        val isNew = index < 0
        val existing: Any? = if (isNew) null else map.values[index]
        var stored = scope
        if (existing != null) {
            if (existing is HashedSet) {
                existing.add(scope)
                stored = existing
            } else if (existing !== scope) {
                val set = HashedSet()
                set.add(existing)
                set.add(scope)
                stored = set
            } else {
                stored = existing
            }
        }
        if (isNew) {
            val slot = index.inv()
            map.keys[slot] = key
            map.values[slot] = stored
        } else {
            // An existing key has its value replaced, which may be the same set object after an
            // in-place add.
            map.values[index] = stored
        }
    }

    /**
     * Removes scope under every key: a set entry drops scope and is removed once empty, while a
     * bare entry is removed only if it is this very instance. Metadata words are walked group by
     * group, and only slots whose flag byte is below 128 are visited.
     */
    fun removeAll(scope: Any?) {
        val map = value as HashedMap
        val metadata = map.metadata
        // With fewer than two metadata words there is nothing to scan.
        val lastGroup = metadata.size - 2
        if (lastGroup < 0) {
            return
        }
        for (group in 0..lastGroup) {
            var word = metadata[group]
            // each group packs eight one-byte slot flags; skip groups without a full slot
            if (((word.inv() shl 7) and word and (-9187201950435737472L)) != -9187201950435737472L) {
                // For groups before the last, the shifted value is 0 and all 8 slots are scanned;
                // on the last group it is 1, giving 7.
                val slots = 8 - ((group - lastGroup).inv() ushr 31)
                for (slot in 0 until slots) {
                    // The low byte of word is the flag of the current slot, and shifting right by
                    // 8 each step moves to the next slot.
                    if ((word and 255) < 128) {
                        val index = (group shl 3) + slot
                        val entry = map.values[index]
                        val emptied = if (entry is HashedSet) {
                            entry.remove(scope)
                            entry.isEmpty()
                        } else {
                            entry === scope
                        }
                        if (emptied) {
                            map.removeValueAt(index)
                        }
                    }
                    word = word shr 8
                }
                // Only the last group scans 7 slots, so the scan ends after it.
                if (slots != 8) {
                    return
                }
            }
            // Ends the scan at the last group even when that group had no full slot and its inner
            // scan was skipped.
            if (group == lastGroup) {
                return
            }
        }
    }

    /**
     * Builds a memory-cache key: the first registered keyer whose type matches data and that
     * returns a non-null string supplies it, and keyers returning null are passed over. If no
     * keyer matches, null is returned and the request gets no key.
     */
    fun computeCacheKey(request: ImageRequest, data: Any, options: Options, listener: EventListener): Key? {
        val keyers = (value as ImageLoaderImpl).components.keyers

        var key: String? = null
        for (item in keyers) {
            val pair = item as ValuePair
            val keyer = pair.first as Keyer<Any>
            // isAssignableFrom lets a keyer registered for a supertype also match subclasses of
            // that type.
            if ((pair.second as Class<*>).isAssignableFrom(data.javaClass)) {
                key = keyer.key(data, options)
                if (key != null) break
            }
        }
        if (key == null) return null

        val entries = request.parameters.entries
        val emptyMap = EmptyMaps.INSTANCE
        val map: Map<*, *>
        if (entries.isEmpty()) {
            map = emptyMap
        } else {
            map = LinkedHashMap<Any?, Any?>()
            val iterator = entries.entries.iterator()
            // any parameter entry ends in a ClassCastException
            if (iterator.hasNext()) {
                iterator.next().value!!
                throw ClassCastException()
            }
        }
        if (map.isEmpty()) {
            return Key(key, emptyMap)
        }
        return Key(key, MapUtils.toLinkedMap(map))
    }

    /**
     * Gives the final resting position: distance is friction times coefficient times
     * exp(decelerationRate / (decelerationRate - 1) * logDeceleration), added in the velocity's
     * direction. A zero velocity has signum 0 and returns initialValue.
     */
    override fun getFlingStart(initialValue: Float, velocity: Float): Float {
        val flingModel = value as FlingModel
        val timeAtVelocity = flingModel.logDeceleration(velocity).toDouble()
        val flingScalar = FlingConstants.decelerationRate / (FlingConstants.decelerationRate - 1.0)
        val d = flingModel.friction * flingModel.coefficient
        return initialValue + Math.signum(velocity) * (exp(flingScalar * timeAtVelocity) * d).toFloat()
    }

    fun pan(x: Float, y: Float) {
        val q = (value as UserDataRepository).transform()
        q.translate(x, y)
    }

    /**
     * Removes one scope under key and reports whether it was there. A set entry drops its key only
     * when the set ends empty, while a bare entry is matched by equals, unlike the identity checks
     * in add and removeAll.
     */
    fun removeValue(key: Any?, scope: Any?): Boolean {
        val map = value as HashedMap
        val e = map.get(key)
        if (e == null) {
            return false
        }
        var z = false
        if (e is HashedSet) {
            val removed = e.remove(scope)
            if (removed && e.isEmpty()) {
                map.remove(key)
            }
            return removed
        }
        if (e == scope) {
            z = true
        }
        if (z) {
            map.remove(key)
        }
        return z
    }

    /**
     * Success, failure and cancel all count the stored latch down, so a waiter is released however
     * the task ends.
     */
    override fun onSuccess(result: Any?) {
        (value as CountDownLatch).countDown()
    }

    /**
     * isReady is checked first, so zzj is only reached on a loader that is ready; the result also
     * needs the logger to accept level 3.
     */
    fun isEnabled(): Boolean {
        val loader = value as ConfigLoader
        return loader.isReady() && loader.zzj().isLoggable(3)
    }

    /**
     * Maps codes 1 to 7 onto branch.json key names and checks only that the key is present, not
     * its type. A missing config returns false before the code is read, and any other code throws
     * NullPointerException.
     */
    fun hasConfigKey(kind: Int): Boolean {
        val json = value as JSONObject? ?: return false
        val key: String = when (kind) {
            1 -> "branchKey"
            2 -> "testKey"
            3 -> "liveKey"
            4 -> "useTestInstance"
            5 -> "enableLogging"
            6 -> "deferInitForPluginRuntime"
            7 -> "apiUrl"
            else -> throw NullPointerException()
        }
        return json.has(key)
    }

    /**
     * Scales about the pivot by translating to it, scaling and translating back, so the pivot
     * stays fixed; scaling first would also scale the pivot offset. OffsetValues reads x and y
     * from the packed pivot Long.
     */
    fun rotateBy(amountX: Float, amountY: Float, pivot: Long) {
        val q = (value as UserDataRepository).transform()
        q.translate(OffsetValues.x(pivot), OffsetValues.y(pivot))
        q.scale(amountX, amountY)
        q.translate(-OffsetValues.x(pivot), -OffsetValues.y(pivot))
    }

    /**
     * Only an explicit count of 0 means empty; a null count counts as having items, and a negative
     * one throws inside getCount.
     */
    fun hasItems(context: ChartContext): Boolean {
        return getCount(context)?.let { it != 0 } ?: true
    }

    /**
     * If emoji support reports load state 1, a fixed true state is returned. Otherwise a mutable
     * state starting at false is returned, and a LoadCallback holding that state and this holder
     * is registered with emoji support.
     */
    fun initAsync(): StateDelegate {
        val support = EmojiSupport.getInstance()
        return if (support.loadState() == 1) {
            FixedState(true)
        } else {
            val mutableState = ComposeUtils.createState(false, EmptyMarker.DEFAULT_POLICY)
            support.registerCallback(LoadCallback(mutableState, this))
            mutableState
        }
    }

    fun flushQueue() {
        val flushTarget = value as FlushTarget
        flushTarget.pending.flush()
    }

    override fun onCanceled() {
        (value as CountDownLatch).countDown()
    }

    /**
     * Releases the client stored by the kind 29 constructor; a null or non-client value makes this
     * a no-op.
     */
    override fun close() {
        (value as? ContentProviderClient)?.release()
    }

    override fun onFailure(e: Exception) {
        (value as CountDownLatch).countDown()
    }

    /**
     * Returns tick values for the range at position. If min and max do not have opposite signs,
     * ticks start at min and are spread evenly toward max. If the range crosses zero, 0 comes
     * first and the ticks are split between the two sides by their share of the axis. A count of 0
     * gives no ticks and a count of 1 gives only the first.
     */
    fun getAxisTicks(context: ChartContext, length: Float, spacing: Float, position: AxisPosition): List<Double> {
        val range = context.ranges().forPosition(position)
        val minValue = range.minValue()
        val count = mutableListOf<Double>()
        val product = range.maxValue() * minValue // negative when the range crosses zero
        if (product >= 0) {
            val itemsCount = getCount(context)
            if (itemsCount != 0) {
                val anchor = context.ranges().forPosition(position)
                count += anchor.minValue()
                if (itemsCount != 1) {
                    if (spacing == 0.0f) {
                        count += anchor.maxValue()
                    } else {
                        // Counts how many spacing-wide gaps fit in the pixel length, capped at
                        // count - 1. A length of 300, spacing 100 and a range 0..100 of length 100
                        // give 3 steps of 33.3, so ticks 0, 33.3, 66.7 and 100. A length shorter
                        // than spacing gives only min.
                        var maxTickSpan = (length / spacing).toInt()
                        if (itemsCount != null && maxTickSpan > itemsCount - 1) {
                            maxTickSpan = itemsCount - 1
                        }
                        val step = anchor.length() / maxTickSpan
                        for (tick in 0 until maxTickSpan) {
                            count += anchor.minValue() + (tick + 1) * step
                        }
                    }
                }
            }
        } else {
            val itemsCount = getCount(context)
            if (itemsCount != 0) {
                count += 0.0
                if (itemsCount != 1) {
                    val xAnchor = context.ranges().forPosition(position)
                    if (spacing == 0.0f) {
                        count += xAnchor.minValue()
                        count += xAnchor.maxValue()
                    } else {
                        // Splits the pixel length by each side's share of the value range:
                        // -50..150, of length 200 over 400 px, gives 300 px above zero and 100
                        // below.
                        val upperSpan = (xAnchor.maxValue() / xAnchor.length()) * length.toDouble()
                        val lowerSpan = (-xAnchor.minValue() / xAnchor.length()) * length.toDouble()
                        // Each side's cap is count - 1 shared in proportion to its pixel share; a
                        // null count means no cap.
                        val upperLimit = if (itemsCount != null) ((itemsCount - 1) * upperSpan) / length.toDouble() else null
                        val lowerLimit = if (itemsCount != null) ((itemsCount - 1) * lowerSpan) / length.toDouble() else null
                        val upperTicks = upperSpan / spacing.toDouble()
                        val lowerTicks = lowerSpan / spacing.toDouble()
                        var tickCountA = (if (upperLimit != null) RangeUtils.atMost(upperTicks, upperLimit) else upperTicks).toInt()
                        var tickCountB = (if (lowerLimit != null) RangeUtils.atMost(lowerTicks, lowerLimit) else lowerTicks).toInt()

                        // If the rounded-down counts still leave ticks under count, one more goes
                        // to the side with fewer ticks per pixel, provided that side has a whole
                        // spacing left; otherwise it goes to the other side if that side has room.
                        if (itemsCount == null || tickCountA + tickCountB + 1 < itemsCount) {
                            val rawA = tickCountA.toDouble()
                            val rawB = tickCountB.toDouble()
                            val fracA = rawA / upperSpan
                            val fracB = rawB / lowerSpan
                            val fitA = fracA <= fracB
                            val roomA = upperTicks - rawA >= 1.0
                            val roomB = lowerTicks - rawB >= 1.0
                            if (roomA && (fitA || !roomB)) {
                                tickCountA++
                            } else if (roomB) {
                                tickCountB++
                            }
                        }

                        if (tickCountA != 0) {
                            val spanA = xAnchor.maxValue()
                            // Positive ticks step up from zero to max in equal parts, so max 150
                            // with 3 ticks gives 50, 100 and 150.
                            val tickG = spanA / tickCountA
                            for (tick in 0 until tickCountA) {
                                count += (tick + 1) * tickG
                            }
                        }
                        if (tickCountB != 0) {
                            val spanB = xAnchor.minValue()
                            // min is negative, so these steps go down from zero to min in the same
                            // way.
                            val tickH = spanB / tickCountB
                            for (tick in 0 until tickCountB) {
                                count += (tick + 1) * tickH
                            }
                        }
                    }
                }
            }
        }
        return count
    }

    /**
     * Gives the velocity at a play time: the total distance, scaled by DecelUtils' velocity factor
     * and signed by the initial velocity, is divided by the duration in milliseconds and
     * multiplied by 1000, giving units per second.
     */
    override fun getFlingValue(initialVelocity: Float, playTimeNanos: Long): Float {
        val flingModel = value as FlingModel
        val elapsedMs = playTimeNanos / 1_000_000L
        val curve = flingModel.flingInfo(initialVelocity)
        val totalDuration = curve.duration
        val progress = if (totalDuration > 0L) elapsedMs.toFloat() / totalDuration else 1.0f
        val params = DecelUtils.coefficients(progress)
        return (curve.distance * params.velocityFactor * curve.velocity.sign) / totalDuration * 1000.0f
    }

    /**
     * Shrinks the current size by the four insets and stores it before shifting the transform by
     * left and top; 100x80 with insets 10, 5, 20, 15 gives 70x60 and a shift of (10, 5).
     */
    fun resize(left: Float, top: Float, right: Float, bottom: Float) {
        val scope = value as UserDataRepository
        val q = scope.transform()
        val b = PlatformUtils.packSize(
            SizeValues.width(scope.currentSize()) - (right + left),
            SizeValues.height(scope.currentSize()) - (bottom + top)
        )
        // The negated comparisons also reject NaN, and because the check comes before updateSize,
        // a rejected size leaves the state unchanged.
        if (!(SizeValues.width(b) >= 0.0f) || !(SizeValues.height(b) >= 0.0f)) {
            throw IllegalArgumentException("Width and height must be greater than or equal to zero")
        }
        scope.updateSize(b)
        q.translate(left, top)
    }

    /**
     * Builds one ArcSegment array per interval between consecutive times. Each pair of numbers in
     * values[i] and values[i + 1] becomes one segment from times[i] to times[i + 1], so a row of
     * 2n values gives n segments. Modes 0, 4 and 5 set depth to 3, 4 and 5, modes 1 and 2 set it
     * to 1 or 2, and any other mode keeps the previous interval's depth.
     */
    constructor(modes: IntArray, times: FloatArray, values: Array<FloatArray>) {
        kind = 19
        val localSize = times.size - 1
        val tileArr = arrayOfNulls<Array<ArcSegment>>(localSize)
        var depth = 1
        var curveType = 1
        for (i in 0 until localSize) {
            val numberOfSplines = modes[i]
            if (numberOfSplines == 0) {
                depth = 3
            } else if (numberOfSplines == 1) {
                curveType = 1
                depth = curveType
            } else if (numberOfSplines == 2) {
                curveType = 2
                depth = curveType
            } else if (numberOfSplines == 3) {
                // Mode 3 alternates: after curve type 1 it gives 2, and after 2 it gives 1. Only
                // modes 1, 2 and 3 change curveType, so runs of mode 3 alternate, starting from 2.
                curveType = if (curveType == 1) 2 else 1
                depth = curveType
            } else if (numberOfSplines == 4) {
                depth = 4
            } else if (numberOfSplines == 5) {
                depth = 5
            }
            val half = values[i].size / 2
            val segmentCount = (values[i].size % 2) + half
            val arr = Array(segmentCount) { index ->
                ArcSegment(
                    depth,
                    times[i],
                    times[i + 1],
                    values[i][index * 2],
                    values[i][(index * 2) + 1],
                    values[i + 1][index * 2],
                    values[i + 1][(index * 2) + 1]
                )
            }
            tileArr[i] = arr
        }
        value = tileArr
    }

    /**
     * A null or empty s logs an _err event with the auto origin and the given bundle.
     */
    override fun zza(s: String?, s1: String?, bundle: Bundle?) {
        val logger = value as EventLogger
        if (s.isNullOrEmpty()) {
            logger.logEvent("auto", "_err", bundle)
        } else {
            logger.prepare()
            throw NullPointerException()
        }
    }

    /**
     * Logs the name of the result code, with unknown codes giving an empty message. Codes 6, 7 and
     * 8 log as errors with extra as the Throwable and the rest as debug; either way the code is
     * then stored on the receiver.
     */
    override fun reportInstallResult(kind: Int, extra: Serializable?) {
        val message = when (kind) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            else -> ""
        }
        if (kind == 6 || kind == 7 || kind == 8) {
            Log.e("ProfileInstaller", message, extra as Throwable?)
        } else {
            Log.d("ProfileInstaller", message)
        }
        (value as ProfileInstallReceiver).setResultCode(kind)
    }

    /**
     * Only writes a debug log; value is not touched.
     */
    override fun logCompressedProfile() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }
}
