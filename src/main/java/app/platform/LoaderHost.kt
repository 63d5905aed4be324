/*
 * Holds an integer kind and three untyped slots, and reuses one class for many unrelated roles:
 * login callbacks, key/value storage actions, clip content accessors, collection and map builders,
 * a per-format camera output-size cache and task completion cleanup. Each secondary constructor
 * fixes a kind and fills the slots in the order its role expects. Each role method casts the slots
 * back to those types, so calling a method on an instance built for another role fails with a
 * ClassCastException. build picks its product from kind, and the companion keeps one lazily
 * created location-bound instance.
 */
package app.platform

import app.analytics.FirebaseEventLogger
import app.builder.CollectionFrame
import app.builder.MapFrame
import app.camera.ExcludedSizesQuirk
import app.camera.QuirkRegistry
import app.campaign.CampaignNetworkDataSource
import app.checkout.combinedLoad
import app.checkout.UserDataRepositoryHolder
import app.checkout.UserDataSource
import app.db.tasks.ReceiverBatch
import app.dispatch2.ManagedExecutor
import app.factory.HostFactory
import app.index.IndexSource
import app.location.LocationState
import app.login.ErrorHolder
import app.login.ErrorResult
import app.login.LoggingLevel
import app.login.RequestContext
import app.providers.SettingsProvider
import app.qrscan.QuirkLogger
import app.runtime2.UserDataRepository
import app.wrapper.ObjectWrapper
import app.support.ActionHandler
import app.support.AppBanner
import app.support.BackgroundExecutor
import app.support.ConfigSource
import app.support.InstanceProvider
import app.support.ReadableConfig
import app.support.StateHolder
import app.support.StorageKeyResolver
import app.support.StorageWriteState
import app.tasks.CompletionListener
import app.tasks.TaskResult
import app.ui2.ActionCallback
import com.google.android.play.core.appupdate.AppUpdateManager
import app.wrapper.ConfigImpl
import android.app.Application
import android.content.ClipDescription
import android.content.Context
import android.content.SharedPreferences
import android.graphics.ImageFormat
import android.hardware.camera2.params.StreamConfigurationMap
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.util.Size
import androidx.datastore.preferences.protobuf.c0_2
import com.facebook.FacebookException
import i8.r_2
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import app.inputmethod.f_2
import java.util.ArrayList
import java.util.Arrays
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedList
import java.util.concurrent.Executor
import java.util.concurrent.ScheduledFuture
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.coroutineScope

/**
 * Implements five interfaces at once, but which of their methods work depends on how the slots
 * were filled, since each method assumes the slot types of one role.
 */
class LoaderHost : CompletionListener, ActionCallback, f_2, ReadableConfig, ActionHandler {

    /** Selects which role this instance plays and how [primary], [secondary] and [tertiary] are read. */
    @JvmField
    val kind: Int
    /**
     * First slot. Its type depends on the role: a Bundle for onUserIdLoaded, an Application for
     * runAction, a Uri for b(), the map wrapper for getSupportedSizes, a TaskRegistry for
     * onComplete.
     */
    @JvmField
    var primary: Any? = null
    /**
     * Second slot: the RequestContext for login callbacks, the StorageWriteState for runAction,
     * the target collection or map for the builders, the ReceiverBatch for the size cache, or the
     * task tag for onComplete.
     */
    @JvmField
    var secondary: Any? = null
    /**
     * Third slot: the Uri for d(), the frame list for addItem and putEntry, the per-format size
     * cache, the ScheduledFuture for onComplete, the executor for getExecutor, or the name map for
     * addEntry.
     */
    @JvmField
    var tertiary: Any? = null

    /**
     * Creates an instance with all slots null; the public fields can be filled afterwards before a
     * role method is used.
     */
    constructor(kind: Int) {
        this.kind = kind
    }

    /**
     * All other secondary constructors delegate here. Note the argument order is primary, kind,
     * secondary, tertiary, with kind second rather than first.
     */
    constructor(primary: Any?, kind: Int, secondary: Any?, tertiary: Any?) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
        this.tertiary = tertiary
    }

    /**
     * Kind 6: the repository goes to primary, the holder to secondary and the data source to
     * tertiary.
     */
    constructor(userDataRepository: UserDataRepository,
                userDataRepositoryHolder: UserDataRepositoryHolder?,
                userDataSource: UserDataSource?) : this(userDataRepository, 6, userDataRepositoryHolder, userDataSource)

    /**
     * Kind 7, the role setContestMail uses: repository and owner read the first two slots back,
     * and the dispatcher sits in tertiary.
     */
    constructor(userDataRepository: UserDataRepository,
                campaignNetworkDataSource: CampaignNetworkDataSource,
                ioDispatcher: CoroutineDispatcher) : this(userDataRepository, 7, campaignNetworkDataSource, ioDispatcher)

    /**
     * Kind 5: the executor, the app update manager and the event logger fill the three slots in
     * order.
     */
    constructor(ioDispatcher: ManagedExecutor,
                appUpdateManager: AppUpdateManager,
                analyticsHelper: FirebaseEventLogger) : this(ioDispatcher, 5, appUpdateManager, analyticsHelper)

    /**
     * Kind 11, the camera size cache. From API 23 the map is wrapped in ConfigImpl and below it in
     * ObjectWrapper, both with the same constant argument. The batch goes to secondary, and a new
     * empty HashMap becomes the per-format cache in tertiary.
     */
    constructor(streamConfigurationMap: StreamConfigurationMap?,
                d: ReceiverBatch?) : this(if ((Build.VERSION.SDK_INT >= 23)) {
        ConfigImpl(
            streamConfigurationMap,
            22
        )
    } else {
        ObjectWrapper(
            streamConfigurationMap,
            22
        )
    }, 11, d, HashMap<Any, Any>())

    /**
     * Kind 1: context, location manager and a fresh LocationState; getInstance builds its shared
     * instance through this constructor.
     */
    constructor(context: Context?, locationManager: LocationManager?) : this(context, 1, locationManager, LocationState())

    /**
     * Kind 10: the source goes to primary, with a new empty list in secondary and a new empty map
     * in tertiary.
     */
    constructor(source: IndexSource?) : this(source, 10, ArrayList<Any>(), HashMap<Any, Any>())

    /**
     * Kind 12, collection builder: type goes to primary, the target items to secondary, and a new
     * empty frame list to tertiary. While that list stays empty, addItem writes straight into
     * items.
     */
    constructor(items: Collection<*>?, type: Class<*>?) : this(type, 12, items, ArrayList<Any>())

    /**
     * Kind 13, map builder, with the same layout and the map as the target. putEntry writes into
     * it while the frame list is empty.
     */
    constructor(type: Class<*>?, map: Map<*, *>?) : this(type, 13, map, ArrayList<Any>())

    /** The user data that kind 7 keeps the contest mail in. */
    val repository: UserDataRepository
        get() = primary as UserDataRepository

    /** The newsletter's client that kind 7 signs the contest mail up with. */
    val owner: Any?
        get() = secondary

    /** Keeps [mail] as the user's contest mail and signs it up for the newsletter, both at once (kind 7). */
    suspend fun setContestMail(mail: String) {
        // coroutineScope suspends until every child coroutine launched in it has finished. A
        // failure in one child cancels the others and is rethrown from here.
        coroutineScope { combinedLoad(this@LoaderHost, mail) }
    }

    /**
     * Login callback whose slots hold the output Bundle, the RequestContext and the value passed
     * on with the result. The user id is copied into the bundle before the request is completed.
     */
    override fun onUserIdLoaded(fetchedUserId: JSONObject?) {
        val requestOutput = this.primary as Bundle
        val requestContext = this.secondary as RequestContext
        // Any JSONException ends the login flow with an ERROR result whose text joins "Caught
        // exception" and the exception message with ": ". A null message is dropped, leaving just
        // "Caught exception".
        try {
            // getString throws JSONException when "id" is missing, which sends control to the
            // catch branch. A null fetched object stores a null id instead of failing.
            requestOutput.putString("com.facebook.platform.extra.USER_ID", fetchedUserId?.getString("id"))
            // Only reached once the id has been stored; tertiary is cast to r_2 and handed over
            // together with the bundle.
            requestContext.complete(this.tertiary as r_2, requestOutput)
        } catch (e: JSONException) {
            (requestContext.getLoginFlow()).completeWith(ErrorResult((requestContext.getLoginFlow()).pendingRequest,
                LoggingLevel.ERROR,
                null,
                null,
                TextUtils.join(": ", listOfNotNull("Caught exception", e.message)), null))
        }
    }

    /**
     * Fails the pending login request with the same ERROR result shape as the JSON failure path.
     * With a null exception or message the text is just "Caught exception".
     */
    override fun onError(e: FacebookException?) {
        // Only secondary is read here, so this path does not depend on primary or tertiary being
        // set.
        val requestContext: ErrorHolder = this.secondary as RequestContext
        (requestContext.getLoginFlow()).completeWith(ErrorResult((requestContext.getLoginFlow()).pendingRequest,
            LoggingLevel.ERROR,
            null,
            null,
            TextUtils.join(": ", listOfNotNull("Caught exception", e?.message)), null))
    }

    /**
     * Handles the "write" and "clear" storage actions and returns true for both, even when
     * individual keys fail. Any other action returns false without touching storage.
     */
    override fun runAction(props: JSONObject, action: String): Boolean {

        // primary must be an Application here; it opens the SharedPreferences files that keys
        // resolve to.
        val context: Context = this.primary as Application

        // Records the caller's key name k, not the resolved file key, in the shared set of written
        // keys.
        fun markWritten(k: String) {
            (this@LoaderHost.secondary as StorageWriteState).writtenKeys.add(k)
        }

        return when {

            action == "write" -> {

                // One editor per preferences file, so keys that resolve to the same file are
                // batched and committed by a single apply.
                val editors = HashMap<String, SharedPreferences.Editor>()
                // Iterates every top-level key of props. Values are read with opt, so a JSON null
                // arrives as JSONObject.NULL and ends in the unsupported-type branch.
                props.keys().forEach { k ->
                    val v = props.opt(k)
                    Log.d(
                        TAG,
                        "Writing to storage: [$k] $v"
                    )

                    // Maps the caller's key to a file name and a key inside that file. A null
                    // result means the key is not recognised; it is logged and skipped, and no
                    // editor is opened for it.
                    val storageKey = StorageKeyResolver.resolve(
                        context,
                        k
                    )
                    if (storageKey == null) {
                        Log.d(
                            TAG,
                            "Failed writing key: $k"
                        )
                    } else {
                        if (!editors.containsKey(storageKey.fileName)) {
                            editors[storageKey.fileName] =
                                context.getSharedPreferences(
                                    storageKey.fileName,
                                    Context.MODE_PRIVATE
                                ).edit()
                        }
                        val editor = editors[storageKey.fileName]
                        val realKey = storageKey.key
                        // Stores by the runtime type of the JSON value. Only the types listed here
                        // are written and marked, so arrays, objects and nulls are logged and
                        // skipped.
                        when (v) {
                            is Int -> {
                                editor?.putInt(realKey, v)
                                markWritten(k)
                            }

                            is Long -> {
                                editor?.putLong(realKey, v)
                                markWritten(k)
                            }

                            is Double -> {
                                // SharedPreferences has no double setter, so doubles are narrowed
                                // to float. For example, 0.1 is kept as 0.1f with less precision,
                                // and values beyond float range become infinity.
                                editor?.putFloat(realKey, v.toFloat())
                                markWritten(k)
                            }

                            is Float -> {
                                editor?.putFloat(realKey, v)
                                markWritten(k)
                            }

                            is Boolean -> {
                                editor?.putBoolean(realKey, v)
                                markWritten(k)
                            }

                            is String -> {
                                editor?.putString(realKey, v)
                                markWritten(k)
                            }

                            else -> {
                                Log.d(
                                    TAG,
                                    "Failed writing key: $k"
                                )
                            }
                        }
                    }
                }
                // save keys
                (secondary as StorageWriteState).preferences.edit()
                    .putStringSet("written_values", (secondary as StorageWriteState).writtenKeys).apply()
                // Runs after the written-key set, including keys from earlier calls, has been
                // saved under "written_values". Each file's batched editor is then applied
                // asynchronously.
                editors.values.forEach { it.apply() }
                // The action counts as handled no matter how many keys were actually stored.
                true
            }

            // Removes the listed keys from whichever preferences files they resolve to. Unlike
            // write, it leaves the written-key set unchanged.
            action == "clear" -> {
                val keys: JSONArray? = props.optJSONArray("keys")
                // A missing, non-array or empty "keys" entry is only logged; the action still
                // returns true.
                if (keys == null || keys.length() == 0) {
                    Log.d(
                        TAG,
                        "Action[clear]: wrong args." + props.toString()
                    )
                } else {
                    // A set drops duplicate names, so a key listed twice is resolved and removed
                    // once.
                    val keySet = HashSet<String>()
                    for (i2 in 0 until keys.length()) {
                        val optString = keys
                            .optString(i2)
                        // Empty entries are logged with their index and skipped, while the
                        // remaining keys still proceed.
                        if (TextUtils.isEmpty(optString)) {
                            Log.d(
                                TAG,
                                "Action[clear]: empty key at index: $i2"
                            )
                        } else {
                            keySet.add(optString)
                        }
                    }

                    // Editors are grouped by file as in write, so all removals for one file are
                    // committed together.
                    val editors = HashMap<String, SharedPreferences.Editor>()
                    keySet.forEach { k ->
                        val k1 = StorageKeyResolver.resolve(
                            context,
                            k
                        )
                        if (k1 == null) {
                            Log.d(
                                TAG,
                                "clearKeys: unable to process key: $k"
                            )
                        } else {
                            if (!editors.containsKey(k1.fileName)) {
                                editors[k1.fileName] =
                                    context.getSharedPreferences(
                                        k1.fileName,
                                        Context.MODE_PRIVATE
                                    ).edit()
                            }
                            val editor = editors[k1.fileName]
                            editor?.remove(k1.key)
                        }
                    }
                    // apply makes the removals visible in memory at once and writes them to disk
                    // asynchronously.
                    editors.values.forEach { it.apply() }
                }
                true
            }

            else -> {
                // Signals that the action was not handled.
                false
            }
        }
    }

    override fun c() {}

    /**
     * Returns tertiary as a nullable Uri; any other non-null type there throws ClassCastException.
     */
    override fun d(): Uri? {
        return tertiary as Uri?
    }

    override fun h(): Any? {
        return null
    }

    /**
     * Returns secondary as a nullable ClipDescription; the same cast rule applies.
     */
    override fun g(): ClipDescription? {
        return secondary as ClipDescription?
    }

    /**
     * Returns primary as a nullable Uri. Together with g() and d(), this reads all three slots as
     * a content Uri, its description and a second Uri.
     */
    override fun b(): Uri? {
        return primary as Uri?
    }

    /**
     * Builds a kind-18 instance from the providers held in the slots. primary and tertiary must be
     * InstanceProviders whose products are a ConfigSource and a StorageWriteState, and secondary
     * must be a HostFactory.
     */
    fun copy(): LoaderHost {
        return LoaderHost(
            (this.primary as InstanceProvider).build() as ConfigSource,
            18,
            (this.secondary as HostFactory).createHost(),
            (this.tertiary as InstanceProvider).build() as StorageWriteState
        )
    }

    companion object {
        /**
         * Shared instance, created by the first getInstance call; nothing here clears it.
         */
        @JvmField
        var instance: LoaderHost? = null

        /**
         * Lazily creates the kind-1 instance from the application context, so the passed context
         * itself is not kept. Later calls return the cached instance whatever context they pass.
         */
        @JvmStatic
        fun getInstance(context: Context): LoaderHost {
            instance =
                instance ?: context.applicationContext.let { applicationContext ->
                    LoaderHost(
                        applicationContext,
                        applicationContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager?)
                }
            // Non-null here, because the assignment above filled it whenever it was null.
            return instance!!
        }

        private const val TAG = "UserMessagingPlatform"
    }

    /**
     * Kind 14 returns copy(). Every other kind builds an AppBanner, which requires the three slots
     * to be providers for a StorageWriteState, settings and a StateHolder.
     */
    override fun build(): Any {
        return when(kind) {
            14 -> {copy()
            }
            else -> {
                AppBanner(
                    (this.primary as InstanceProvider).build() as StorageWriteState,
                    (this.secondary as SettingsProvider).build(),
                    (this.tertiary as InstanceProvider).build() as StateHolder
                )
            }
        }
    }

    /** Stores [value] under [name]; repeated names collect their values in a list. */
    fun addEntry(name: String?, value: Int?) {
        // tertiary must be a HashMap. A name's value goes from a single Int to a LinkedList once a
        // second value arrives.
        val entries = this.tertiary as HashMap<String?, Any?>
        val existing = entries[name]
        // A name that is absent or mapped to null takes the value directly. For example, adding 3
        // then 5 under "a" gives 3, then [3, 5], and a third value 7 gives [3, 5, 7]. Because a
        // stored null reads as absent, adding null then 4 leaves just 4.
        if (existing == null) {
            entries[name] = value
        } else if (existing is MutableList<*>) {
            (existing as MutableList<Any?>).add(value)
        } else {
            // LinkedList is a MutableList, so the next value for this name takes the append
            // branch.
            val list = LinkedList<Any?>()
            list.add(existing)
            list.add(value)
            entries[name] = list
        }
    }

    /**
     * Adds to the target collection in secondary while the frame list in tertiary is empty.
     * Otherwise it adds to the items of the object returned by c0_2.F(1, frames).
     */
    fun addItem(k: Any?) {
        (tertiary as ArrayList<Any?>).let {
            when(it.isEmpty()) {
                true -> (secondary as MutableCollection<Any?>).add(k)
                false -> {
                    // The result must be a CollectionFrame, or the cast throws.
                    val frame = c0_2.F(1, it) as CollectionFrame
                    frame.items.add(k)
                }
            }
        }
    }

    /**
     * Returns the output sizes for the given format, corrected by device quirks and cached per format.
     */
    fun getSupportedSizes(format: Int): Array<Size>? {
        // Cache keyed by format. On a hit, a clone is returned so callers cannot alter the cached
        // array.
        val w = (tertiary as HashMap<Int, Array<Size>?>).let { thisT ->
            when (thisT.containsKey(format)) {
                true -> {
                    // A cached empty array comes back as an empty clone. Formats whose raw sizes
                    // were null or empty are never cached, so they are queried again on every
                    // call.
                    thisT[format]?.clone()
                }
                else -> {
                    // primary must be an ObjectWrapper; its raw output sizes are the starting
                    // point for all corrections.
                    var realSizes: Array<Size>? = (primary as ObjectWrapper).getOutputSizes(format)
                    if (realSizes == null || realSizes.isEmpty()) {
                        QuirkLogger.warn("StreamConfigurationMapCompat", "Retrieved output sizes array is null or empty for format $format")
                        // Returns the raw null or empty array without correcting or caching it.
                        return realSizes
                    }
                    val batch = secondary as ReceiverBatch

                    // Copies the sizes into a growable list; a bare Arrays.asList view could
                    // neither grow nor shrink.
                    val sizeList: MutableList<Size> = ArrayList(Arrays.asList(*realSizes))

                    // Extra sizes are only added while the extra-size quirk is present.
                    if (batch.extraSizeQuirk != null) {
                        // Extra sizes apply only to the PRIVATE format on one specific brand and
                        // model; for anything else the array is empty. Sizes already present are
                        // not filtered out, so a size can appear twice.
                        val extraSizes =
                            if (format == ImageFormat.PRIVATE && "motorola".equals(Build.BRAND, ignoreCase = true) && "moto e5 play".equals(Build.MODEL, ignoreCase = true)) {
                                arrayOf(Size(1920, 1080), Size(1440, 1080), Size(1280, 720), Size(960, 720), Size(864, 480), Size(720, 480))
                            }
                                else {
                                arrayOf<Size>()
                            }

                        if (extraSizes.isNotEmpty()) {
                            sizeList.addAll(Arrays.asList(*extraSizes))
                        }
                    }

                    // The exclusions below differ only for camera ids "0" and "1"; other ids get
                    // nothing removed.
                    val cameraId = batch.excludedSizesContainer.cameraId

                    // Builds the sizes to drop only while ExcludedSizesQuirk is registered;
                    // otherwise the list stays empty. The device branches are tried in order, and
                    // the first match wins.
                    val problematicSizes: List<Size> = buildList {
                        if (QuirkRegistry.instance.getQuirk(ExcludedSizesQuirk::class.java) != null) {
                            if ("OnePlus".equals(Build.BRAND, ignoreCase = true) && "OnePlus6".equals(Build.DEVICE, ignoreCase = true)) {
                                // For this device only JPEG on camera 0 is affected. For example,
                                // 4160x3120 is removed for JPEG but stays for YUV.
                                if (cameraId == "0" && format == ImageFormat.JPEG) {
                                    add(Size(4160, 3120))
                                    add(Size(4000, 3000))
                                }
                            } else if ("OnePlus".equals(Build.BRAND, ignoreCase = true) && "OnePlus6T".equals(Build.DEVICE, ignoreCase = true)) {
                                if (cameraId == "0" && format == ImageFormat.JPEG) {
                                    add(Size(4160, 3120))
                                    add(Size(4000, 3000))
                                }
                            } else if ("HUAWEI".equals(Build.BRAND, ignoreCase = true) && "HWANE".equals(Build.DEVICE, ignoreCase = true)) {
                                // On this device, camera 0 loses two square sizes in both PRIVATE
                                // and YUV_420_888.
                                if (cameraId == "0" && (format == ImageFormat.PRIVATE || format == ImageFormat.YUV_420_888)) {
                                    add(Size(720, 720))
                                    add(Size(400, 400))
                                }
                            } else if (ExcludedSizesQuirk.isFullSizeExclusionDevice()) {
                                // Camera 0 loses eight PRIVATE sizes but only seven YUV sizes,
                                // keeping 4128x3096 for YUV. Camera 1 loses the same seven sizes
                                // in both formats.
                                if (cameraId == "0") {
                                    when (format) {
                                        ImageFormat.PRIVATE -> {
                                            add(Size(4128, 3096))
                                            add(Size(4128, 2322))
                                            add(Size(3088, 3088))
                                            add(Size(3264, 2448))
                                            add(Size(3264, 1836))
                                            add(Size(2048, 1536))
                                            add(Size(2048, 1152))
                                            add(Size(1920, 1080))
                                        }
                                        ImageFormat.YUV_420_888 -> {
                                            add(Size(4128, 2322))
                                            add(Size(3088, 3088))
                                            add(Size(3264, 2448))
                                            add(Size(3264, 1836))
                                            add(Size(2048, 1536))
                                            add(Size(2048, 1152))
                                            add(Size(1920, 1080))
                                        }
                                    }
                                } else if (cameraId == "1") {
                                    when (format) {
                                        ImageFormat.PRIVATE, ImageFormat.YUV_420_888 -> {
                                            add(Size(3264, 2448))
                                            add(Size(3264, 1836))
                                            add(Size(2448, 2448))
                                            add(Size(1920, 1920))
                                            add(Size(2048, 1536))
                                            add(Size(2048, 1152))
                                            add(Size(1920, 1080))
                                        }
                                    }
                                }
                            } else if (ExcludedSizesQuirk.isReducedSizeExclusionDevice()) {
                                // PRIVATE on camera 0 drops the same eight sizes as the full list,
                                // but YUV drops only the three sizes at or below 2048 wide. Camera
                                // 1 drops six sizes.
                                if (cameraId == "0") {
                                    when (format) {
                                        ImageFormat.PRIVATE -> {
                                            add(Size(4128, 3096))
                                            add(Size(4128, 2322))
                                            add(Size(3088, 3088))
                                            add(Size(3264, 2448))
                                            add(Size(3264, 1836))
                                            add(Size(2048, 1536))
                                            add(Size(2048, 1152))
                                            add(Size(1920, 1080))
                                        }

                                        ImageFormat.YUV_420_888 -> {
                                            add(Size(2048, 1536))
                                            add(Size(2048, 1152))
                                            add(Size(1920, 1080))
                                        }
                                    }
                                } else if (cameraId == "1") {
                                    when (format) {
                                        ImageFormat.PRIVATE, ImageFormat.YUV_420_888 -> {
                                            add(Size(2576, 1932))
                                            add(Size(2560, 1440))
                                            add(Size(1920, 1920))
                                            add(Size(2048, 1536))
                                            add(Size(2048, 1152))
                                            add(Size(1920, 1080))
                                        }
                                    }
                                }
                            } else {
                                // Devices that match no branch only get a warning, and no sizes
                                // are excluded.
                                QuirkLogger.warn("ExcludedSupportedSizesQuirk", "Cannot retrieve list of supported sizes to exclude on this device.")
                            }
                        }
                    }

                    if (problematicSizes.isNotEmpty()) {
                        // removeAll drops every occurrence of each listed size, matched by equal
                        // width and height.
                        sizeList.removeAll(problematicSizes)
                    }

                    // An empty result is still cached and returned; only this warning marks it.
                    if (sizeList.isEmpty()) {
                        QuirkLogger.warn("OutputSizesCorrector", "Sizes array becomes empty after excluding problematic output sizes.")
                    }

                    realSizes = sizeList.toTypedArray()

                    // Caches the corrected array, so later calls for this format skip the quirk
                    // checks.
                    thisT[format] = realSizes

                    // Returns a clone so callers cannot change the cached copy.
                    realSizes.clone()
                }
            }
        }
        return w
    }

    /**
     * Map counterpart of addItem: writes into the map in secondary while the frame list is empty,
     * otherwise into the entries of the MapFrame from c0_2.F(1, frames). An existing key's value
     * is replaced.
     */
    fun putEntry(key: Any?, value: Any?) {
        val frames = tertiary as ArrayList<Any?>
        if (frames.isEmpty()) {
            (secondary as MutableMap<Any?, Any?>).put(key, value)
        } else {
            (c0_2.F(1, frames) as MapFrame).entries.put(key, value)
        }
    }

    /**
     * Completion hook for a scheduled task: removes the task's tag from the registry's pending
     * tasks, then cancels the task's future.
     */
    override fun onComplete(task: TaskResult) {
        val realTag = this.primary as TaskRegistry
        val tag = this.secondary as String
        val f = this.tertiary as ScheduledFuture<*>
        // Removal runs under the lock of the pending collection itself; code that reads or changes
        // that collection should lock the same object.
        synchronized(realTag.pendingTasks) {
            realTag.pendingTasks.remove(tag)
        }
        // cancel(false) stops the future if it has not started yet but does not interrupt it while
        // running. Cancelling a future that has already finished has no effect.
        f.cancel(false)
    }

    /**
     * Returns tertiary as a nullable BackgroundExecutor; any other type there throws
     * ClassCastException.
     */
    override fun getExecutor(): Executor? {
        return tertiary as BackgroundExecutor?
    }
}
