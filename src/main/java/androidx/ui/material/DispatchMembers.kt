/*
 * Forwards calls written in a flat form onto the real Compose, Navigation, Activity, ML Kit and
 * scanner APIs: explicit getters and setters become property accesses, Long arguments become Size
 * or Color values, and draw calls take a defaults bit mask. Most members touch one property and
 * nothing else. The ones with logic are drawPath, which uses alpha 1 when the mask has 4 set and
 * Fill for a null style; clipRect, which treats 0 as Difference and any other int as Intersect;
 * NavAnimOptions; updateState; and the ObjectWrapper readers, which copy the wrapped Barcode's
 * fields into FieldBag slots or pairs.
 */
package androidx.ui.material

import android.view.ViewGroup
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.ActivityResultRegistryOwner
import androidx.compose.foundation.gestures.DragEvent
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.BuildDrawCacheParams
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawContext
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.CommitTextCommand
import androidx.compose.ui.text.input.SetComposingTextCommand
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.PopupLayout
import androidx.compose.ui.window.PopupPositionProvider
import androidx.datastore.preferences.protobuf.c0_2
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.NavOptionsBuilder
import app.shim.MultiHolder
import app.wrapper.ObjectWrapper
import com.google.mlkit.vision.barcode.common.Barcode
import io.github.g00fy2.quickie.QROverlayView
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.MutableStateFlow
import io.github.g00fy2.quickie.QRScannerActivity
import io.github.g00fy2.quickie.config.ParcelableScannerConfig
import io.github.g00fy2.quickie.databinding.QuickieScannerActivityBinding
import records.FieldBag

// Members that DispatchLambda's roles call on library classes in the compiled form of their calls
// (explicit getters and setters, packed values, draw calls with a defaults mask), handed on to the
// real API.

/** DrawScope.drawCircle(color, radius, style), centred; [defaults] marks the arguments left out. */
fun c0_2.j(scope: DrawScope, color: Long, radius: Float, center: Long, style: DrawStyle, defaults: Int) =
    scope.drawCircle(Color(color.toULong()), radius, style = style)

/** Appends an int and a char to [builder] and returns its text. */
fun c0_2.I(builder: StringBuilder, value: Int, end: Char): String = builder.append(value).append(end).toString()

/** DrawScope.drawPath(path, brush), the other arguments at their defaults. */
fun c0_2.o(scope: DrawScope, path: Path, brush: Brush, alpha: Float, style: DrawStyle?, defaults: Int) =
    scope.drawPath(path, brush, alpha = if (defaults and 4 != 0) 1.0F else alpha, style = style ?: Fill)

/**
 * Size keeps width and height as two floats in one Long; Size(packed) rebuilds the same size, so
 * width(s.packed) equals s.width.
 */
val Size.packed: Long
    get() = packedValue

fun Size.Companion.width(packed: Long): Float = Size(packed).width

fun Size.Companion.width(size: Size): Float = size.width

fun Size.Companion.height(packed: Long): Float = Size(packed).height

fun Size.Companion.height(size: Size): Float = size.height

/**
 * The factor comes first: times(2f, Offset(3f, 4f)) gives Offset(6f, 8f).
 */
fun Offset.Companion.times(factor: Float, offset: Offset): Offset = offset * factor

fun Offset.Companion.x(offset: Offset): Float = offset.x

fun Offset.Companion.y(offset: Offset): Float = offset.y

val DragEvent.DragDelta.offset: Offset
    get() = delta

/**
 * Color.value is a ULong, and toLong keeps the same 64 bits, so the result can be negative.
 * Color(packed.toULong()) restores the colour exactly.
 */
val Color.packed: Long
    get() = value.toLong()

/**
 * Same as getValue further down: both return the state's current value, and the read is recorded
 * by any active snapshot observer.
 */
fun State<*>.get(): Any? = value

fun DrawScope.getLayoutDirection(): LayoutDirection = layoutDirection

/**
 * The context holds the canvas, size, density and direction this scope draws with. The setters
 * below change them for whatever draws through the context afterwards.
 */
fun DrawScope.drawContext(): DrawContext = drawContext

/** The content draw scope as a plain draw scope. */
val ContentDrawScope.canvasScope: DrawScope
    get() = this

fun DrawContext.density(): Density = density

fun DrawContext.direction(): LayoutDirection = layoutDirection

fun DrawContext.canvas(): Canvas = canvas

fun DrawContext.currentSize(): Size = size

fun DrawContext.setDensity(value: Density) {
    density = value
}

fun DrawContext.setDirection(value: LayoutDirection) {
    layoutDirection = value
}

fun DrawContext.setCanvas(value: Canvas) {
    canvas = value
}

/**
 * resize writes the same size that currentSize reads.
 */
fun DrawContext.resize(value: Size) {
    size = value
}

/** Canvas.clipRect with the clip operation as its int (0 difference, 1 intersect). */
fun Canvas.clipRect(left: Float, top: Float, right: Float, bottom: Float, clipOp: Int) =
    clipRect(left, top, right, bottom, if (clipOp == 0) ClipOp.Difference else ClipOp.Intersect)

/**
 * The size, density and layout direction the draw cache was built for; drawWithCache builds the
 * cache again when they change.
 */
val CacheDrawScope.params: BuildDrawCacheParams
    get() = cacheParams

fun BuildDrawCacheParams.drawSize(): Size = size

fun BuildDrawCacheParams.getLayoutDirection(): LayoutDirection = layoutDirection

/** Draws [block] behind the content. */
fun CacheDrawScope.onDraw(block: (DrawScope) -> Unit): DrawResult = onDrawBehind(block)

/**
 * Start is the left padding in Ltr and the right padding in Rtl, so the same values give different
 * results depending on direction.
 */
fun PaddingValues.startPadding(direction: LayoutDirection): Dp = calculateStartPadding(direction)

/**
 * Replaces the node's whole modifier chain, not one element of it.
 */
internal fun ComposeUiNode.setModifier(value: Modifier) {
    modifier = value
}

internal fun PopupLayout.setPositionProvider(provider: PopupPositionProvider) {
    positionProvider = provider
}

/**
 * place does not mirror x in right-to-left layouts, unlike placeRelative; a larger zIndex draws
 * above siblings with smaller ones.
 */
fun Placeable.PlacementScope.place(placeable: Placeable, x: Int, y: Int, zIndex: Float) =
    placeable.place(x, y, zIndex)

/**
 * Stores value under this key in the receiver's semantics configuration.
 */
fun <T> SemanticsPropertyKey<T>.setValue(receiver: SemanticsPropertyReceiver, value: T) {
    receiver[this] = value
}

val CommitTextCommand.content: AnnotatedString
    get() = annotatedString

val SetComposingTextCommand.content: AnnotatedString
    get() = annotatedString

/** The enter and exit animations of a navigation's options. */
class NavAnimOptions(private val builder: NavOptionsBuilder) {
    /**
     * Starts from the builder's current enter animation; build() makes a NavOptions from what the
     * builder holds at that moment.
     */
    var enterAnim: Int = builder.build().enterAnim
        set(value) {
            field = value
            // apply passes both fields, so setting enterAnim keeps the exitAnim already held.
            apply()
        }

    var exitAnim: Int = builder.build().exitAnim
        set(value) {
            field = value
            apply()
        }

    /**
     * builder.anim sets the animations together from one block, which is why every change writes
     * both values again.
     */
    private fun apply() = builder.anim {
        enter = enterAnim
        exit = exitAnim
    }
}

/**
 * Each read makes a new NavAnimOptions seeded from the builder at that moment; two reads share
 * nothing but the builder.
 */
val NavOptionsBuilder.options: NavAnimOptions
    get() = NavAnimOptions(this)

/** Whether the destination popped up to is popped too. */
var NavOptionsBuilder.popUpToInclusive: Boolean
    get() = build().isPopUpToInclusive()
    set(value) = popUpTo(popUpToId) { inclusive = value }

fun NavController.graph(): NavGraph = graph

/**
 * Null when the back stack is empty.
 */
fun NavController.currentNode(): NavBackStackEntry? = currentBackStackEntry

fun ActivityResultRegistryOwner.resultDispatcher(): ActivityResultRegistry = activityResultRegistry

/** The scanner activity's views. */
internal val QRScannerActivity.binding: QuickieScannerActivityBinding
    get() = QuickieScannerActivityBinding.bind((findViewById<ViewGroup>(android.R.id.content) as ViewGroup).getChildAt(0))

/** Whether the scanner gives haptic feedback on a result, as its configuration says. */
internal val QRScannerActivity.E0: Boolean
    get() = (intent?.getParcelableExtra<ParcelableScannerConfig>(QRScannerActivity.EXTRA_CONFIG))?.hapticFeedback ?: false

internal fun QROverlayView.setHighlighted(value: Boolean) {
    isHighlighted = value
}

/** The int the holder holds. */
var MultiHolder.number: Int
    get() = value as Int
    set(state) {
        // The getter casts value to Int, so the holder must hold an Int. A null or any other type
        // put into it elsewhere makes number throw.
        value = state
    }

/** A scanned barcode's source: its ML Kit barcode, read as the native scanner's (10). */
val Barcode.source: ObjectWrapper
    get() = ObjectWrapper(this, 10)

val ObjectWrapper.variant: Int
    get() = kind

val ObjectWrapper.delegate: Any?
    get() = value

/**
 * Every reader below goes through this cast. They therefore need a wrapper whose value is a
 * Barcode, as Barcode.source makes; any other value makes them throw ClassCastException.
 */
private val ObjectWrapper.barcode: Barcode
    get() = value as Barcode

fun ObjectWrapper.valueType(): Int = flags()

/**
 * The contact: second the name (sixth first, second formatted, ninth last, seventh middle, fourth
 * prefix, third pronunciation, tenth suffix), third organization, fourth title, sixth phones,
 * seventh emails, ninth urls, tenth addresses.
 */
fun ObjectWrapper.contactInfo(): FieldBag? = barcode.contactInfo?.let { info ->
    val name = info.name
    // A null contactInfo gives null for the whole bag, and a null name leaves second null. Phones,
    // emails and addresses are copied into new ArrayLists, while urls is passed on as ML Kit
    // returns it.
    FieldBag(
        second = name?.let {
            FieldBag(
                sixth = it.first, second = it.formattedName, ninth = it.last, seventh = it.middle,
                fourth = it.prefix, third = it.pronunciation, tenth = it.suffix
            )
        },
        third = info.organization,
        fourth = info.title,
        sixth = ArrayList(info.phones),
        seventh = ArrayList(info.emails),
        ninth = info.urls,
        tenth = ArrayList(info.addresses)
    )
}

/**
 * ML Kit gives null here when the barcode holds no email; phone, geoPoint and the other readers do
 * the same for their own types.
 */
fun ObjectWrapper.email(): Barcode.Email? = barcode.email

fun ObjectWrapper.phone(): Barcode.Phone? = barcode.phone

/** The SMS: the message and the number. */
fun ObjectWrapper.sms(): Pair<String?, String?>? = barcode.sms?.let { Pair(it.message, it.phoneNumber) }

/** The bookmark: the title and the url. */
fun ObjectWrapper.urlBookmark(): Pair<String?, String?>? = barcode.url?.let { Pair(it.title, it.url) }

/** The Wi-Fi: first the SSID, second the password, number the encryption type. */
fun ObjectWrapper.wifi(): FieldBag? =
    barcode.wifi?.let { FieldBag(first = it.ssid, second = it.password, number = it.encryptionType) }

fun ObjectWrapper.geoPoint(): Barcode.GeoPoint? = barcode.geoPoint

/**
 * The event: second the summary, third the description, fourth the location, sixth the organizer,
 * seventh the status, ninth the start, tenth the end.
 */
fun ObjectWrapper.calendarEvent(): FieldBag? = barcode.calendarEvent?.let {
    // start and end are ML Kit's date-time objects, stored as they are.
    FieldBag(
        second = it.summary, third = it.description, fourth = it.location, sixth = it.organizer,
        seventh = it.status, ninth = it.start, tenth = it.end
    )
}

val Barcode.Address.lines: Array<String>?
    get() = addressLines

/**
 * One of ML Kit's address type constants; kind for emails and phones reads their own type
 * constants.
 */
val Barcode.Address.kind: Int
    get() = type

val Barcode.Email.kind: Int
    get() = type

val Barcode.Phone.kind: Int
    get() = type

val Barcode.GeoPoint.latitude: Double
    get() = lat

val Barcode.GeoPoint.longitude: Double
    get() = lng

/** Dp.toPx in the density's scope. */
fun Density.toPx(dp: Dp): Float = dp.toPx()

/** Dp.toPx of a dp value held as its float. */
fun Density.toPx(dp: Float): Float = Dp(dp).toPx()

/** The fill style. */
val Fill.DEFAULT: Fill
    get() = Fill

fun MutableIntState.intValue(): Int = intValue

fun MutableIntState.setIntValue(value: Int) {
    intValue = value
}

/** The value of a completed deferred. */
fun Deferred<*>.completedValue(): Any? = getCompleted()

/** The current value of a state. */
fun State<*>.getValue(): Any? = value

/** Sets [state]; with an [expected] state, only while the flow still holds it. */
fun MutableStateFlow<Recomposer.State>.updateState(expected: Recomposer.State?, state: Recomposer.State) {
    // With expected set, the write happens only if the flow still equals it: expected Idle while
    // the flow holds ShuttingDown leaves ShuttingDown in place. Without expected, the write always
    // happens.
    if (expected == null) value = state else compareAndSet(expected, state)
}
