/*
 * Holds one untyped value next to an integer kind and exposes it through many unrelated
 * interfaces, each method casting the value to the single type it needs, such as an ML Kit
 * Barcode, a Parcel, a CaptureSession, a KeyMapper or a StreamConfigurationMap. The secondary
 * constructors and the companion factory choose both the value and the kind, picking camera and
 * input-content implementations by SDK level. Because each method assumes its own value type, a
 * caller must pair a wrapper built for one purpose only with the methods meant for it; a
 * mismatched value fails at the cast. The kind changes results only in create(); the Barcode
 * accessors test for kind 10 but run the same code in both branches.
 */
package app.wrapper

import app.ui2.KeyMapping
import app.ui2.Logger

import app.shim.MenuProviderEntry

import app.db.tasks.PooledConnections

import android.content.ClipDescription
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.TotalCaptureResult
import android.hardware.camera2.params.DynamicRangeProfiles
import android.hardware.camera2.params.StreamConfigurationMap
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Parcel
import android.util.Size
import android.view.KeyEvent
import android.view.MenuItem

import androidx.appcompat.widget.ActionMenuView

import androidx.core.util.Preconditions

import app.session.StateNames

import app.graphics.ColorFilterHolder
import app.graphics.PathOutline
import app.graphics.ShapeOutline

import java.util.ArrayList
import java.util.LinkedHashSet
import java.util.Objects
import java.util.concurrent.CancellationException
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference

import app.widget.CodeListContinuation
import app.widget.MenuPresenterBase
import app.widget.StructuredValue
import app.widget.ToolbarMenuCallback

import app.textinput.HandleState
import app.textinput.KeyCommandMapper
import app.textinput.KeyMapper
import app.textinput.MappedKeys

import okhttp3.Route
import app.camera.CameraStateListener
import app.camera.CaptureSession
import app.camera.SessionStates

import app.textfield.EventProcessor

import app.provider.ConfiguredProvider
import app.provider.ProviderCallback
import app.provider.ProviderChecks
import app.provider.ProviderDefaults
import app.provider.ProviderNode
import app.provider.ProviderSource
import app.provider.ProviderWrapper
import app.provider.QuestionListComponents
import app.provider.QuestionRepository

import app.network.codec.DataHolder
import app.thread.NamedThreadFactory

import app.adjust.AdjustmentRule
import app.barcode.AddressValue
import app.barcode.DateTimeValue
import app.barcode.EmailValue
import app.barcode.GeoValue
import app.barcode.PhoneValue
import app.bookmark.UrlBookmark
import app.cameracompat.CallbackHandler
import app.cameracompat.DeviceCompatApi23
import app.cameracompat.DeviceCompatApi24
import app.cameracompat.DeviceCompatApi28
import app.cameracompat.SessionCompatApi28
import app.cameradevice.DeviceCompatBase
import app.dynamicrange.DynamicRangesApi33
import app.dynamicrange.DynamicRangesDefaults
import app.factory.ObjectFactory
import app.futures.ResultCallback
import app.holders.ValueHolder
import app.input.Keys
import app.inputcontent.InputContentApi25
import app.requestoptions.OptionsBuilder
import app.scheduling.TaskScheduler
import app.sms.SmsValue
import app.sync.Tracker
import app.tasks.PendingTask
import app.tasks.TaskContinuation
import app.textrange.TextRanges
import app.unit.UnitTypes
import app.unit.UnitValues
import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.graphics.Path
import com.google.mlkit.vision.barcode.common.Barcode
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.Density

/**
 * The value field is mutable and is the only state most methods touch; kind is fixed at
 * construction and is consulted only by create() and the Barcode accessors.
 */
class ObjectWrapper(@JvmField var value: Any?, @JvmField val kind: Int) : PresenterCallback, IntentResultReceiver, CodeListContinuation, KeyCommandMapper, ColorFilterHolder, TaskContinuation, ResultCallback, CameraStateListener, QuestionListComponents, ObjectFactory, QuestionRepository {

    companion object {
        /**
         * Returns kind 24 wrapping the device's dynamic range profiles when running on API 33 or
         * later and the key has a value; otherwise it returns the shared
         * DynamicRangesDefaults.DEFAULT instance, not a new wrapper.
         */
        @JvmStatic
        fun fromCameraCharacteristics(characteristics: CameraCharacteristicsCompat): ObjectWrapper {
            if (Build.VERSION.SDK_INT >= 33) {
                val wrapped = characteristics.get(CameraCharacteristics.REQUEST_AVAILABLE_DYNAMIC_RANGE_PROFILES) as DynamicRangeProfiles?
                if (wrapped != null) {
                    // The enclosing SDK check already guarantees this condition, so the state
                    // check cannot fail on this path.
                    Preconditions.checkState(Build.VERSION.SDK_INT >= 33, "DynamicRangeProfiles can only be converted to DynamicRangesCompat on API 33 or higher.")
                    return ObjectWrapper(DynamicRangesApi33(wrapped), 24)
                }
            }
            return DynamicRangesDefaults.DEFAULT
        }
    }

    /**
     * The flag argument is not stored and value starts null, so value must be assigned before any
     * method that casts it.
     */
    constructor(kind: Int, flag: Boolean) : this(null, kind)

    /**
     * With zero core threads, no upper limit and a SynchronousQueue, each task is handed straight
     * to a thread: an idle thread is reused if one exists, otherwise a new one is started, and
     * threads idle for 60 seconds end.
     */
    constructor(threadFactory: NamedThreadFactory) : this(ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS, SynchronousQueue(), threadFactory), 18)

    /**
     * Picks the newest device wrapper the running SDK supports; for example API 26 gets
     * DeviceCompatApi24. On API 28 and later the handler is not used and the device is checked for
     * null instead.
     */
    constructor(device: CameraDevice, handler: Handler) : this(when {
        Build.VERSION.SDK_INT >= 28 -> DeviceCompatApi28(Objects.requireNonNull(device), null)
        Build.VERSION.SDK_INT >= 24 -> DeviceCompatApi24(device, CallbackHandler(handler))
        Build.VERSION.SDK_INT >= 23 -> DeviceCompatApi23(device, CallbackHandler(handler))
        else -> DeviceCompatBase(device, CallbackHandler(handler))
    }, 21)

    /**
     * On API 28 and later the handler is dropped; below that it is wrapped in a CallbackHandler
     * and passed along with the session. Kind 19.
     */
    constructor(session: CameraCaptureSession, handler: Handler) : this(if (Build.VERSION.SDK_INT >= 28) SessionCompatApi28(session, null) else com.google.android.gms.internal.measurement.C_2(session, CallbackHandler(handler)), 19)

    /**
     * Only the tracker is kept, under kind 8.
     */
    constructor(tracker: Tracker, marker: Int, extra: Int) : this(tracker, 8)

    /**
     * Uses InputContentApi25 from API 25 on; older systems get a ValueHolder with tag 8 carrying
     * the same uri, description and link uri. Kind 4.
     */
    constructor(uri: Uri, description: ClipDescription, linkUri: Uri?) : this(if (Build.VERSION.SDK_INT >= 25) InputContentApi25(uri, description, linkUri) else ValueHolder(uri, 8, description, linkUri), 4)

    /**
     * Kind 23 starts with an empty route set that clearFailure() later removes from; every other
     * kind gets a PooledConnections built on TaskScheduler.INSTANCE with minutes as its time unit.
     */
    constructor(kind: Int) : this(when (kind) {
        23 -> LinkedHashSet<Route>()
        else -> PooledConnections(TaskScheduler.INSTANCE, TimeUnit.MINUTES)
    }, kind)

    /**
     * Kind 10 and any other kind both read the value as a Barcode. A value of the wrong type
     * throws ClassCastException. Returns null when the barcode has no SMS
     * part.
     */
    fun primaryRange(): SmsValue? {
        return when (kind) {
            10 -> {
                (value as Barcode).sms?.let {
                    // The message and phone number are copied into a new SmsValue rather than
                    // returning the barcode's own object.
                    SmsValue(it.message, it.phoneNumber, false)
                }
            }

            else -> {
                (value as Barcode).sms?.let {
                    SmsValue(it.message, it.phoneNumber, false)
                }
            }
        }
    }

    /**
     * Copies the barcode's URL bookmark title and url into a new UrlBookmark, or returns null when
     * the barcode has none; both branches behave the same.
     */
    fun secondaryRange(): UrlBookmark? {
        return when (kind) {
            10 -> {
                (value as Barcode).urlBookmark?.let {
                    UrlBookmark(it.title, it.url)
                }
            }

            else -> {
                (value as Barcode).urlBookmark?.let {
                    UrlBookmark(it.title, it.url)
                }
            }
        }
    }

    /**
     * Returns the barcode's ML Kit value type, which tells a caller which of the typed accessors
     * in this class is expected to return a non-null result.
     */
    fun flags(): Int {
        return when (kind) {
            10 -> {
                val value = value as Barcode
                value.valueType
            }

            else -> {
                val value = value as Barcode
                value.valueType
            }
        }
    }

    /**
     * Copies SSID, password and encryption type from the barcode's Wi-Fi part; null when the
     * barcode carries no Wi-Fi data.
     */
    fun identity(): DataHolder? {
        return when (kind) {
            10 -> {
                (value as Barcode).wifi?.let {
                    DataHolder(it.ssid, it.password, it.encryptionType)
                }
            }

            else -> {
                (value as Barcode).wifi?.let {
                    DataHolder(it.ssid, it.password, it.encryptionType)
                }
            }
        }
    }

    fun clear() {
    }

    /**
     * Recomputes the selection for the given position and adjustment, then sets the handle state
     * from its shape: a collapsed range, such as one starting and ending at 5, shows the cursor
     * handle, while any non-empty range shows selection handles.
     */
    fun updateSelection(editorValue: TextFieldValue, position: Long, isStartOfSelection: Boolean, adjustment: AdjustmentRule) {
        val manager = value as EventProcessor
        if (TextRanges.isCollapsed(EventProcessor.computeSelection(manager, editorValue, position, isStartOfSelection, false, adjustment, false))) manager.setHandleState(HandleState.Cursor) else manager.setHandleState(HandleState.Selection)
    }

    /**
     * For a submenu, the whole menu tree above it is closed first, and only then is the change
     * forwarded; with no presenter callback nothing is forwarded.
     */
    override fun onSubMenuChanged(menu: MenuModel, allMenusAreClosing: Boolean) {
        if (menu is SubMenuModel) {
            menu.parentMenu.rootMenu().close(false)
        }

        val callback = (value as MenuPresenterBase).callback
        callback?.onSubMenuChanged(menu, allMenusAreClosing)
    }

    override fun onCaptureCompleted(result: TotalCaptureResult) {
    }

    /**
     * The presenter's own root menu never permits a panel change. Any other menu is cast to
     * SubMenuModel, so a plain menu throws ClassCastException, and its item must be non-null
     * before the presenter callback decides; with no callback the answer is false.
     */
    override fun isPanelChangeAllowed(menu: MenuModel): Boolean {
        val presenter = value as MenuPresenterBase

        if (menu === presenter.menu) return false
        Objects.requireNonNull((menu as SubMenuModel).item)

        val callback = presenter.callback

        return callback?.isPanelChangeAllowed(menu) ?: false
    }

    /**
     * A missing key yields 1.0 and smaller values are raised to 1.0; for example 0.5 becomes 1.0
     * while 8.0 stays 8.0, so the result never falls below minZoom().
     */
    override fun maxZoom(): Float =
        ((value as CameraCharacteristicsCompat).get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM) as Float?)?.coerceAtLeast(1.0f) ?: 1.0f

    /**
     * When a listener is set, providers are asked in list order and the first one that returns
     * true ends the search; neither the menu nor the item is passed to them. The copy-on-write
     * list's iterator works on a snapshot, so providers added or removed during the loop do not
     * change this pass.
     */
    override fun onMenuItemSelected(menu: MenuModel, item: MenuItem): Boolean {
        val listener = (value as ActionMenuView).E0
        if (listener != null) {
            val iterator = ((listener as ToolbarMenuCallback).owner.menuHost.providers as CopyOnWriteArrayList<*>).iterator()
            while (iterator.hasNext()) {
                if ((iterator.next() as MenuProviderEntry).provider.onItemSelected()) {
                    return true
                }
            }
            return false
        }
        return false
    }

    /**
     * Size, layout direction and density are not used; the outline always follows the wrapped path
     * as it is.
     */
    override fun createTransition(size: Long, direction: LayoutDirection, density: Density): ShapeOutline = PathOutline(
        value as Path
    )

    /**
     * Matches the lower bound that maxZoom() applies.
     */
    override fun minZoom(): Float = 1.0f

    /**
     * Replaces any previously stored callback.
     */
    override fun setCallback(callback: ProviderCallback) {
        (value as AtomicReference<Any?>).set(callback)
    }

    // Shortcut commands for Ctrl/Shift/Alt combinations; anything else goes to the wrapped mapper.
    override fun mapKeyCode(event: KeyEvent): Int {
        // The combined Shift+Ctrl test must come first, so Ctrl+Shift+Left gives 35 rather than
        // the Ctrl-only 4; a Shift+Ctrl key outside the four arrows, such as Ctrl+Shift+Delete,
        // goes to the wrapped mapper and not to the Ctrl table.
        return if (event.isShiftPressed && event.isCtrlPressed) {
            when {
                Keys.equal(KeyMapping.keyOf(event.keyCode), MappedKeys.directionLeft) -> 35
                Keys.equal(KeyMapping.keyOf(event.keyCode), MappedKeys.directionRight) -> 36
                Keys.equal(KeyMapping.keyOf(event.keyCode), MappedKeys.directionUp) -> 38
                Keys.equal(KeyMapping.keyOf(event.keyCode), MappedKeys.directionDown) -> 37
                else -> (value as KeyMapper).map(event)
            }
        } else if (event.isCtrlPressed) {
            // Ctrl alone maps the arrows first, then H, Delete, Backspace and backslash; any other
            // Ctrl key falls through to the wrapped mapper.
            when {
                Keys.equal(KeyMapping.keyOf(event.keyCode), MappedKeys.directionLeft) -> 4
                Keys.equal(KeyMapping.keyOf(event.keyCode), MappedKeys.directionRight) -> 3
                Keys.equal(KeyMapping.keyOf(event.keyCode), MappedKeys.directionUp) -> 6
                Keys.equal(KeyMapping.keyOf(event.keyCode), MappedKeys.directionDown) -> 5
                else -> if (Keys.equal(KeyMapping.keyOf(event.keyCode), MappedKeys.keyH)) {
                    20
                } else if (Keys.equal(KeyMapping.keyOf(event.keyCode), MappedKeys.delete)) {
                    23
                } else if (Keys.equal(KeyMapping.keyOf(event.keyCode), MappedKeys.backspace)) {
                    22
                } else if (Keys.equal(KeyMapping.keyOf(event.keyCode), MappedKeys.backslash)) {
                    43
                } else {
                    (value as KeyMapper).map(event)
                }
            }
        } else if (event.isShiftPressed) {
            // With Shift alone, only Home and End get codes of their own.
            when {
                Keys.equal(KeyMapping.keyOf(event.keyCode), MappedKeys.moveHome) -> 41
                Keys.equal(KeyMapping.keyOf(event.keyCode), MappedKeys.moveEnd) -> 42
                else -> (value as KeyMapper).map(event)
            }
        } else if (event.isAltPressed) {
            if (Keys.equal(KeyMapping.keyOf(event.keyCode), MappedKeys.backspace)) {
                24
            } else {
                if (Keys.equal(KeyMapping.keyOf(event.keyCode), MappedKeys.delete)) {
                    25
                } else {
                    (value as KeyMapper).map(event)
                }
            }
        } else {
            (value as KeyMapper).map(event)
        }
    }

    override fun onStateChanged(state: Int) {
    }

    override fun addRequestOption(builder: OptionsBuilder) {
    }

    /**
     * Nothing is dispatched when the field read from the view is null.
     */
    override fun dispatchPanelChange(menu: MenuModel) {
        val callback = (value as ActionMenuView).z0
        callback?.dispatchPanelChange(menu)
    }

    override fun onPageChanged(index: Int) {
    }

    override fun onScroll(position: Int, offset: Float) {
    }

    override fun resetZoom() {
    }

    override fun onFailure(throwable: Throwable) {
        // Holding the session lock keeps the state read and the close step consistent with other
        // code that locks the same session.
        synchronized((value as CaptureSession).lock) {
            (value as CaptureSession).sessionOpener.opener.stop()
            val state = SessionStates.ordinal((value as CaptureSession).state)
            // Only state ordinals 3, 5 and 6 lead to logging and closing; a CancellationException
            // leaves the session state as it is even in those states, although the opener has
            // already been stopped.
            if ((state == 3 || state == 5 || state == 6) && throwable !is CancellationException) {
                Logger.error("CaptureSession", "Opening session with fail " + StateNames.describe((value as CaptureSession).state), throwable)
                (value as CaptureSession).finishClose()
            }
        }
    }

    override fun onSuccess(result: Any?) {
    }

    /**
     * Synchronized on this wrapper; removing a route that is not in the set changes nothing.
     */
    @Synchronized
    fun clearFailure(route: Route) {
        (value as LinkedHashSet<Any?>).remove(route)
    }

    /**
     * Value must be the Parcel being written.
     */
    fun writeByte(byte: Byte) {
        (value as Parcel).writeByte(byte)
    }

    fun writeFloat(float: Float) {
        (value as Parcel).writeFloat(float)
    }

    // Writes the unit type as 0, 1 (type bits 0x100000000) or 2 (type bits 0x200000000), then the value if the type is set.
    fun writeSmallLong(unit: Long) {
        // Tracing the type: type 0 writes byte 0 and no float; the first named type writes 1 then
        // the float; the second writes 2 then the float. A nonzero type matching neither writes 0
        // followed by the float.
        val type = UnitValues.type(unit)
        var code = 0
        if (!UnitTypes.same(type, 0L)) {
            if (UnitTypes.same(type, 4294967296L)) {
                code = 1
            } else if (UnitTypes.same(type, 8589934592L)) {
                code = 2
            }
        }
        writeByte(code.toByte())
        if (!UnitTypes.same(UnitValues.type(unit), 0L)) {
            writeFloat(UnitValues.value(unit))
        }
    }

    /**
     * A result that is not a List throws ClassCastException; the list is handed to PendingTask as
     * it is.
     */
    override fun then(result: Any?): PendingTask {
        val list = result as List<*>
        return PendingTask(list)
    }

    /**
     * Copies the calendar event's text fields and converts start and end separately, each becoming
     * null when absent; the whole result is null when the barcode has no calendar event.
     */
    fun metadata(): StructuredValue? {
        return when (kind) {
            10 -> {
                (value as Barcode).calendarEvent?.let {
                    StructuredValue(it.summary, it.description, it.location, it.organizer, it.status, it.start?.let { DateTimeValue(it.year, it.month, it.day, it.hours, it.minutes, it.seconds, it.isUtc) }, it.end?.let { DateTimeValue(it.year, it.month, it.day, it.hours, it.minutes, it.seconds, it.isUtc) })
                }
            }

            else -> {
                (value as Barcode).calendarEvent?.let {
                    StructuredValue(it.summary, it.description, it.location, it.organizer, it.status, it.start?.let { DateTimeValue(it.year, it.month, it.day, it.hours, it.minutes, it.seconds, it.isUtc) }, it.end?.let { DateTimeValue(it.year, it.month, it.day, it.hours, it.minutes, it.seconds, it.isUtc) })
                }
            }
        }
    }

    /**
     * Builds a contact with an optional nested name value. Null phone, email and address arrays
     * become empty lists, null entries inside them are skipped, and missing URLs become an empty
     * ArrayList, so only the name and plain text fields can be null.
     */
    fun extendedMetadata(): StructuredValue? {
        return when (kind) {
            10 -> {
                (value as Barcode).contactInfo?.let {
                    StructuredValue(it.name?.let {
                        StructuredValue(it.formattedName, it.pronunciation, it.prefix, it.first, it.middle, it.last, it.suffix)
                    }, it.organization, it.title, mutableListOf<PhoneValue>().apply {
                        it.phones?.forEach {
                            it?.let {
                                add(PhoneValue(it.number, it.type))
                            }
                        }
                    }, mutableListOf<EmailValue>().apply {
                        it.emails?.forEach {
                            it?.let {
                                add(EmailValue(it.address, it.type, it.subject, it.body))
                            }
                        }
                    }, it.urls?.asList() ?: ArrayList<String>(), mutableListOf<AddressValue>().apply {
                        it.addresses?.forEach {
                            it?.let {
                                add(AddressValue(it.lines, it.type))
                            }
                        }
                    })
                }
            }

            else -> {
                (value as Barcode).contactInfo?.let {
                    StructuredValue(it.name?.let {
                        StructuredValue(it.formattedName, it.pronunciation, it.prefix, it.first, it.middle, it.last, it.suffix)
                    }, it.organization, it.title, mutableListOf<PhoneValue>().apply {
                        it.phones?.forEach {
                            it?.let {
                                add(PhoneValue(it.number, it.type))
                            }
                        }
                    }, mutableListOf<EmailValue>().apply {
                        it.emails?.forEach {
                            it?.let {
                                add(EmailValue(it.address, it.type, it.subject, it.body))
                            }
                        }
                    }, it.urls?.asList() ?: ArrayList<String>(), mutableListOf<AddressValue>().apply {
                        it.addresses?.forEach {
                            it?.let {
                                add(AddressValue(it.lines, it.type))
                            }
                        }
                    })
                }
            }
        }
    }

    /**
     * Copies address, type, subject and body from the barcode's email part, or returns null when
     * there is none.
     */
    fun primaryInfo(): EmailValue? {
        return when (kind) {
            10 -> {
                (value as Barcode).email?.let {
                    EmailValue(it.address, it.type, it.subject, it.body)
                }
            }

            else -> {
                (value as Barcode).email?.let {
                    EmailValue(it.address, it.type, it.subject, it.body)
                }
            }
        }
    }

    /**
     * Copies latitude and longitude from the barcode's geo point, or returns null when there is
     * none.
     */
    fun secondaryInfo(): GeoValue? {
        return when (kind) {
            10 -> {
                (value as Barcode).geoPoint?.let {
                    GeoValue(it.lat, it.lng)
                }
            }

            else -> {
                (value as Barcode).geoPoint?.let {
                    GeoValue(it.lat, it.lng)
                }
            }
        }
    }

    // Format 34 (ImageFormat.PRIVATE) is queried through the SurfaceTexture class.
    fun getOutputSizes(format: Int): Array<Size>? {
        // Value must be the camera's StreamConfigurationMap.
        val map = value as StreamConfigurationMap
        return if (format == 34) map.getOutputSizes(SurfaceTexture::class.java) else map.getOutputSizes(format)
    }

    /**
     * Copies number and type from the barcode's phone part, or returns null when there is none.
     */
    fun formatInfo(): PhoneValue? {
        return when (kind) {
            10 -> {
                (value as Barcode).phone?.let {
                    PhoneValue(it.number, it.type)
                }
            }

            else -> {
                (value as Barcode).phone?.let {
                    PhoneValue(it.number, it.type)
                }
            }
        }
    }

    /**
     * Kind 26 wraps the node's delegate, which must itself be a ProviderNode; kind 28 builds a
     * provider around another wrapper held as value; every other kind delegates to a provider
     * source and fails with IllegalStateException when value is null.
     */
    override fun create(): Any? {
        return when (this.kind) {
            26 -> ProviderWrapper((value as ProviderNode).delegate as ProviderNode)
            28 -> {
                val config = ProviderDefaults.CONFIG
                // The shared default configuration is passed through the checks before any
                // provider is built with it.
                ProviderChecks.validate(config)
                ConfiguredProvider(value as ObjectWrapper, config)
            }
            else -> {
                val source = value as ProviderSource?
                if (source == null) {
                    throw IllegalStateException()
                }
                source.create()
            }
        }
    }
}
