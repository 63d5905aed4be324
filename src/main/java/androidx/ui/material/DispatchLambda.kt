/*
 * Packs thirty unrelated one-argument callbacks, kinds 0 to 28 plus a fallback, into one function
 * class. Each instance holds an integer kind and two untyped slots, and invoke switches on kind
 * and casts captured, extra and the argument to the types that branch needs. Branches cover
 * drawing and clipping, layer scaling, semantics, navigation options, popup and lifecycle
 * disposal, drag routing, completion forwarding, recomposer shutdown, edit-command logging and
 * returning a scanned barcode as an activity result. The fields are read-only; changing state
 * lives in the captured objects, some guarded by their own locks. Kind 8 builds a kind 7 instance
 * for its draw pass.
 */
package androidx.ui.material

import android.content.Intent
import android.os.Parcelable
import android.view.MotionEvent
import androidx.concurrent.futures.j
import androidx.datastore.preferences.protobuf.c0_2
import androidx.lifecycle.w_2
import barcode.result.CalendarEventParcel
import barcode.result.ContactInfoParcel
import barcode.result.EmailParcel
import barcode.result.GeoPointParcel
import barcode.result.ParcelableAddress
import barcode.result.PersonNameParcel
import barcode.result.PhoneParcel
import barcode.result.SmsParcel
import barcode.result.UrlBookmarkParcel
import barcode.result.WifiParcel
import cache.DrawHandler
import app.wrapper.ObjectWrapper
import canvasdraw.ScrollAdapter
import app.ui2.addSuppressedSafely
import coroutines.WaiterRegistry
import drawscope.StrokeStyle
import app.runtime.DisposeAction
import foundation.Axis
import foundation.DeltaAccumulator
import foundation.DeltaCallback
import androidx.compose.foundation.gestures.DragEvent.DragDelta
import foundation.DraggableNode
import foundation.ScrollRequest
import foundation.ScrollRequests
import graphics.GraphicsUtils
import app.shim.MultiHolder
import host.TransformScope
import io.github.g00fy2.quickie.QROverlayView
import io.github.g00fy2.quickie.QRScannerActivity
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Lambda
import mappers.BarcodeMappers
import modifier.ZIndexModifier
import navcompose.NavDisposable
import navcompose.NavHostState
import navhelpers.GraphLookup
import navigation.PopUpDefaults
import node.LayoutNodeRef
import platform.StateWriter
import pointer.InteropFilter
import popup.PopupDisposable
import popup.PopupLayout
import ranges.NumberRange
import records.FieldBag
import requests.RequestCodes
import runtime.CompositionRunner
import androidx.compose.runtime.FloatState
import scrolling.DragHandler
import scrolling.ScrollbarDrag
import selection.SelectableEntry
import selection.SelectionRegistry
import semantics.ActionKeys
import semantics.SemanticsHelpers
import semantics.SemanticsKeys
import sequences.Hierarchy
import androidx.compose.ui.layout.Placeable.PlacementScope
import shared.Startup
import strings.ComposeUiNodeOps
import tokens.ControlTokens
import androidx.activity.result.ActivityResult
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.barcode.common.Barcode.Address
import com.google.mlkit.vision.barcode.common.Barcode.CalendarDateTime
import com.google.mlkit.vision.barcode.common.Barcode.Email
import com.google.mlkit.vision.barcode.common.Barcode.Phone
import androidx.camera.core.ImageAnalysis
import androidx.compose.ui.graphics.drawscope.DrawContext
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Outline.Generic
import android.app.Activity
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.CancellableContinuation
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.NavDestination
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.window.PopupPositionProvider
import androidx.activity.result.ActivityResultRegistryOwner
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.State
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.layout.Placeable
import androidx.compose.runtime.MutableState
import androidx.compose.animation.core.Animatable
import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.CommitTextCommand
import androidx.compose.ui.text.input.SetComposingTextCommand
import androidx.compose.ui.text.input.SetSelectionCommand
import androidx.compose.ui.text.input.DeleteSurroundingTextCommand
import androidx.compose.ui.text.input.DeleteSurroundingTextInCodePointsCommand
import androidx.compose.ui.text.input.SetComposingRegionCommand
import androidx.compose.ui.text.input.FinishComposingTextCommand
import androidx.compose.ui.text.input.DeleteAllCommand
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.Dp

/**
 * One function object shared by many small callbacks; [kind] selects which callback runs,
 * [captured] and [extra] hold the values it works on.
 */
public class DispatchLambda(
   @JvmField public val captured: Any?,
   @JvmField public val kind: Int,
   @JvmField public val extra: Any?
) : Lambda<Any?>(1), (Any?) -> Any? {
   /**
    * Builds a kind 6 instance: the string becomes captured and the receiver becomes extra, so
    * invoking it ignores its argument and calls the receiver with the name.
    */
   constructor(receiver: ((Any?) -> Any?)?, name: String?) : this(name, 6, receiver)

   /**
    * Kind 10: records why the composition runner closed and moves its state to ShutDown, both
    * inside the runner's stateLock so the two writes happen in one critical section.
    */
   private fun handleShutdown(p1: Any?): Any? {
      val process = p1 as Throwable?
      val exception = captured as CompositionRunner
      val sampleRateHz = exception.stateLock
      val errorMessage = extra as Throwable?
      synchronized(sampleRateHz) {
         // closeCause becomes extra when extra is non-null, otherwise null; the incoming throwable
         // never becomes the cause itself, it can only be attached to extra as a suppressed
         // exception.
         exception.closeCause = if (errorMessage != null) {
            if (process != null) {
               var filteredException: Throwable? = process
               // A CancellationException is dropped rather than attached; for example p1 =
               // CancellationException and extra = IOException gives closeCause = that IOException
               // with nothing suppressed.
               if (process is CancellationException) {
                  filteredException = null
               }

               if (filteredException != null) {
                  // Only a non-cancellation throwable reaches here, and it is attached to extra so
                  // the cause keeps a record of the later error.
                  addSuppressedSafely(errorMessage, filteredException)
               }
            }

            errorMessage
         } else {
            null
         }
         // The ShutDown state is published after closeCause is set, inside the same lock, whether
         // the cause is null or not.
         exception.stateFlow.updateState(null, Recomposer.State.ShutDown)
      }
      return Unit
   }

   /**
    * Kind 26: turns one scan into the activity result. The analyzer is cleared first so no further
    * frames are analyzed while the result is built, then the overlay is highlighted, the intent is
    * filled and the activity finishes.
    */
   private fun deliverBarcodeResult(p1: Any?): Any? {
      val barcode = p1 as Barcode
      val analysisCase = captured as ImageAnalysis
      analysisCase.clearAnalyzer()

      val activity = extra as QRScannerActivity
      (activity.binding.overlayView as QROverlayView).setHighlighted(true)
      // Haptic feedback is only performed when activity.E0 is true; the highlight above happens
      // regardless.
      if (activity.E0) {
         (activity.binding.overlayView as QROverlayView).performHapticFeedback(3, 3)
      }

      // The intent carries four extras: raw bytes, raw string value, the numeric value type and an
      // optional parcelable built from the structured content.
      val intent = Intent()
      val source = barcode.source
      // Variant 10 and every other variant read the delegate as a Barcode.
      val rawBytes: ByteArray? = when (source.variant) {
         10 -> (source.delegate as Barcode).rawBytes
         else -> (source.delegate as Barcode).rawBytes
      }
      // The byte array is copied before being stored, so later changes to the barcode's array do
      // not reach the intent; a null array stays null.
      intent.putExtra("quickie-bytes", rawBytes?.copyOf())
      val value = barcode.source
      val rawValue: String? = when (value.variant) {
         10 -> (value.delegate as Barcode).rawValue
         else -> (value.delegate as Barcode).rawValue
      }
      intent.putExtra("quickie-value", rawValue)
      // The type number stored here is the same one the when below switches on, so a receiver can
      // tell which parcel class to expect under the parcelable key.
      intent.putExtra("quickie-type", value.valueType())

      // The value type numbers select which parcel describes the scanned content.
      val parcelable: Parcelable? = when (value.valueType()) {
         // Contact info: each list is mapped element by element; a missing contact section yields
         // empty lists, an empty organization and title, and a name made of empty strings rather
         // than null.
         1 -> {
            // Address lines drop null entries, and a null address becomes a parcel with no lines
            // and kind 0.
            val addresses = value.contactInfo()?.let { info ->
               (info.tenth as ArrayList<Address?>).map { address ->
                  ParcelableAddress(address?.lines?.asList()?.filterNotNull() ?: emptyList(), address?.kind ?: 0)
               }
            } ?: emptyList()
            val emails = value.contactInfo()?.let { info ->
               (info.seventh as ArrayList<Email?>).map { email ->
                  val address = email?.address ?: ""
                  val subject = email?.subject ?: ""
                  val body = email?.body ?: ""
                  val kind = email?.kind ?: 0
                  EmailParcel(address, kind, subject, body)
               }
            } ?: emptyList()
            // The name parts are read from a FieldBag by slot; an absent slot or an absent name
            // gives an empty string for that part.
            val name = value.contactInfo()?.second as FieldBag?
            val personName = PersonNameParcel(
               name?.sixth as String? ?: "",
               name?.second as String? ?: "",
               name?.ninth as String? ?: "",
               name?.seventh as String? ?: "",
               name?.fourth as String? ?: "",
               name?.third as String? ?: "",
               name?.tenth as String? ?: ""
            )
            val organization = value.contactInfo()?.third as String? ?: ""
            val phones = value.contactInfo()?.let { info ->
               (info.sixth as ArrayList<Phone?>).map { phone ->
                  PhoneParcel(phone?.number ?: "", phone?.kind ?: 0)
               }
            } ?: emptyList()
            val title = value.contactInfo()?.fourth as String? ?: ""
            // Null URLs are filtered out, so a list of one URL and one null becomes a one-element
            // list.
            val urls = (value.contactInfo()?.ninth as List<String?>?)?.filterNotNull() ?: emptyList()
            ContactInfoParcel(addresses, emails, personName, organization, phones, title, urls)
         }
         // The single-section types (email, phone, sms, bookmark) read their section on each field
         // access and fall back to empty strings and kind 0 when it is missing.
         2 -> {
            val address = value.email()?.address ?: ""
            val subject = value.email()?.subject ?: ""
            val body = value.email()?.body ?: ""
            val kind = value.email()?.kind ?: 0
            EmailParcel(address, kind, subject, body)
         }
         4 -> {
            val number = value.phone()?.number ?: ""
            val kind = value.phone()?.kind ?: 0
            PhoneParcel(number, kind)
         }
         6 -> {
            val first = value.sms()?.first ?: ""
            val second = value.sms()?.second ?: ""
            SmsParcel(first, second)
         }
         8 -> {
            val first = value.urlBookmark()?.first ?: ""
            val second = value.urlBookmark()?.second ?: ""
            UrlBookmarkParcel(first, second)
         }
         9 -> {
            // The WifiParcel constructor takes the second slot first, then the numeric code, then
            // the first slot; a missing wifi section gives two empty strings and code 0.
            val code = value.wifi()?.number ?: 0
            val second = value.wifi()?.second as String? ?: ""
            val first = value.wifi()?.first as String? ?: ""
            WifiParcel(second, code, first)
         }
         10 -> {
            // A missing geo point becomes coordinates 0.0 and 0.0, which cannot be told apart from
            // a real point at that location.
            val latitude = value.geoPoint()?.latitude ?: 0.0
            val longitude = value.geoPoint()?.longitude ?: 0.0
            GeoPointParcel(latitude, longitude)
         }
         11 -> {
            val third = value.calendarEvent()?.third as String? ?: ""
            // Start and end date-times go through BarcodeMappers.toDateTimeParcel, which is handed
            // null when the calendar section or that date is missing.
            val end = BarcodeMappers.toDateTimeParcel(value.calendarEvent()?.tenth as CalendarDateTime?)
            val fourth = value.calendarEvent()?.fourth as String? ?: ""
            val sixth = value.calendarEvent()?.sixth as String? ?: ""
            val start = BarcodeMappers.toDateTimeParcel(value.calendarEvent()?.ninth as CalendarDateTime?)
            val seventh = value.calendarEvent()?.seventh as String? ?: ""
            val second = value.calendarEvent()?.second as String? ?: ""
            CalendarEventParcel(third, end, fourth, sixth, start, seventh, second)
         }
         else -> null
      }
      // Types with no branch store a null parcelable, so this key is put on every result.
      intent.putExtra("quickie-parcelable", parcelable)
      // -1 is Activity.RESULT_OK; setResult must come before finish for the caller to receive this
      // intent.
      activity.setResult(-1, intent)
      activity.finish()
      return Unit
   }

   /**
    * Dispatches on kind; each branch casts captured, extra and p1 to the types it expects. Kinds
    * 1, 8, 11, 13, 16 and 17 return a built object; the others return Unit.
    */
   override fun invoke(p1: Any?): Any? {
      when (kind) {
         0 -> {
            // Kind 0: the description joins captured and extra with a comma and space; a null part
            // prints as the text null, e.g. Play and null give "Play, null".
            SemanticsHelpers.setDescription(p1 as SemanticsPropertyReceiver, (captured as String?) + ", " + (extra as String?))
            return Unit
         }
         1 -> {
            val values = p1 as List<*>
            // Kind 1: p1 is a list of at least five elements: two nullable longs, two ints that
            // become a NumberRange with step 1, and an int passed through; captured and extra
            // supply the selectable-date rule and the locale.
            val floatingCircleSize = values[0] as Long?
            val metricsHeight = values[1] as Long?
            val scaleX = values[2] as Int
            val scaleY = values[3] as Int
            // For example values [null, null, 1900, 2100, 0] give a range from 1900 to 2100 and
            // pass 0 as the last argument.
            val scale = NumberRange(scaleX, scaleY, 1)
            return DatePickerModel(
               floatingCircleSize,
               metricsHeight,
               scale,
               values[4] as Int,
               captured as SelectableDateRule,
               extra as Locale
            )
         }
         2 -> {
            // Kind 2: scales the graphics layer by the animatable in extra and moves the transform
            // origin vertically by the captured track offset.
            val center = p1 as GraphicsLayerScope
            val width = ((captured as TrackState).holder.offsetState as FloatState).floatValue()
            val spacePx = Size.height(center.size)
            // Skips all changes when either number is NaN or the layer height is zero, since the
            // origin below divides by that height.
            if (!width.isNaN() && !spacePx.isNaN() && spacePx != 0.0F) {
               val density = ((extra as Animatable<*,*>).currentValue() as Number).toFloat()
               val contentPadding = ScaleMath.scaleX(center, density)
               center.setScaleX(contentPadding)
               val topPadding = ScaleMath.scaleY(center, density)
               center.setScaleY(topPadding)
               val position = 0.5F
               // The vertical origin fraction is (offset + height) / height, centred horizontally
               // at 0.5; e.g. offset 50 and height 100 give an origin of (0.5, 1.5).
               center.setTransformOrigin(GraphicsUtils.transformOrigin(position, (width + spacePx) / spacePx))
            }
            return Unit
         }
         3 -> {
            val semantics = p1 as SemanticsPropertyReceiver
            SemanticsKeys.numericKey.setValue(semantics, 1.0F)
            SemanticsHelpers.setDescription(semantics, captured as String?)
            val invoke = extra as Function0<*>
            semantics.set(ActionKeys.primary, AccessibilityAction(null, ActionLambda(invoke, 1)))
            return Unit
         }
         4 -> {
            // Kind 4: applies a clip rectangle sized from the captured label size and the start
            // padding in extra, then draws the content.
            val drawWithContent = p1 as ContentDrawScope
            val dragValueRaw = ((captured as State<*>).get() as Size).packed
            val labelWidth = Size.width(dragValueRaw)
            // A label of zero or negative width skips the clip and draws the content directly.
            if (labelWidth > 0.0F) {
               val ripplePaddingStart = drawWithContent.toPx(OutlineDefaults.labelPadding)
               val ripplePaddingEnd = drawWithContent.toPx((extra as PaddingValues).startPadding(drawWithContent.getLayoutDirection())) - ripplePaddingStart
               // The right edge is twice the label padding plus the label width plus the start
               // offset; e.g. label 40, label padding 4 and start padding 16 give an offset of 12
               // and 8 + 40 + 12 = 60.
               var ripplePaddingWidth = ripplePaddingStart * 2.0F + (labelWidth + ripplePaddingEnd)
               val canvasScope = drawWithContent.canvasScope
               // Left to right, the rectangle starts at the start offset clamped to zero; right to
               // left, it starts at the canvas width minus the right edge computed above.
               val offsetValueX = when (drawWithContent.getLayoutDirection()) {
                  LayoutDirection.Rtl -> Size.width(canvasScope.drawContext.currentSize()) - ripplePaddingWidth
                  else -> ripplePaddingEnd.coerceAtLeast(0.0F)
               }

               // Right to left, the right edge becomes canvas width minus the clamped offset,
               // mirroring the other direction; with a 200 wide canvas the example gives 140 to
               // 188 instead of 12 to 60.
               when (drawWithContent.getLayoutDirection()) {
                  LayoutDirection.Rtl -> {
                     val remainingSpaceStart = ripplePaddingEnd.coerceAtLeast(0.0F)
                     ripplePaddingWidth = Size.width(canvasScope.drawContext.currentSize()) - remainingSpaceStart
                  }
                  else -> {
                  }
               }

               val labelHeight = Size.height(dragValueRaw)
               // The rectangle runs from minus half to plus half the label height, so it is
               // centred on y = 0, the top edge of the drawing area.
               val offsetValueY = -labelHeight / 2.0F
               val imageHeight = labelHeight / 2.0F
               val graphicsLayer = canvasScope.drawContext
               // The size is saved before the clip so the finally block can restore it even if
               // drawContent throws, and the canvas save here is balanced by the restore there.
               val layer = graphicsLayer.currentSize()
               graphicsLayer.canvas().save()

               try {
                  ((graphicsLayer.transform as TransformScope).context as DrawContext).canvas()
                     .clipRect(offsetValueX, offsetValueY, ripplePaddingWidth, imageHeight, 0)
                  drawWithContent.drawContent()
               } finally {
                  graphicsLayer.canvas().restore()
                  graphicsLayer.resize(layer)
               }
            } else {
               drawWithContent.drawContent()
            }

            return Unit
         }
         5 -> {
            val drawBehind = p1 as DrawScope
            // Kind 5: calls c0_2.j with the captured color and a stroke style of the indicator
            // width, then calls it again with Fill only when the dp value in extra is positive.
            val cornerSize = drawBehind.toPx(IndicatorTokens.strokeWidth)
            val autoSizeLayoutResult = captured as State<*>
            val clipRect = (autoSizeLayoutResult.getValue() as Color).packed
            val maxWidth = ControlTokens.size
            // Half the control size in pixels minus half the stroke width; e.g. a 20 dp size at
            // density 1 and a 2 px stroke give 10 - 1 = 9.
            val strokeWidth = drawBehind.toPx(maxWidth / 2.0F) - cornerSize / 2.0F
            c0_2.j(drawBehind, clipRect, strokeWidth, 0L, StrokeStyle(cornerSize, 0.0F, 0, 0, 30), 108)
            val decoder = extra as State<*>
            // The second call happens only for a strictly positive dp; zero or a negative value
            // skips it.
            if (java.lang.Float.compare((decoder.getValue() as Dp).value, 0.0F) > 0) {
               c0_2.j(
                  drawBehind,
                  (autoSizeLayoutResult.getValue() as Color).packed,
                  drawBehind.toPx((decoder.getValue() as Dp).value) - cornerSize / 2.0F,
                  0L,
                  Fill.DEFAULT,
                  108
               )
            }

            return Unit
         }
         // Kind 6, as built by the secondary constructor: ignores p1 and passes the captured
         // string to the function in extra.
         6 -> {
            (extra as Function1<Any?, Any?>).invoke(captured as String?)
            return Unit
         }
         7 -> {
            // Kind 7: draws the captured outline with the long read from the StateLongAdapter
            // during this draw, so each pass picks up the current value.
            val drawWithContent = p1 as DrawScope
            val floatingPrefix = extra as StateLongAdapter
            val scaleInOffset = floatingPrefix.value()
            GraphicsUtils.drawOutline(drawWithContent, captured as Outline, scaleInOffset)
            return Unit
         }
         8 -> {
            // Kind 8: creates the outline from the draw size and layout direction once per cache
            // pass, then returns an onDraw handler wrapping a kind 7 instance that reuses that
            // outline on every draw until the cache is rebuilt.
            val onDraw = p1 as CacheDrawScope
            val eventRepo = (captured as Shape)
               .createOutline(onDraw.params.drawSize(), onDraw.params.getLayoutDirection(), onDraw)
            return onDraw.onDraw(DrawHandler(3, DispatchLambda(eventRepo, 7, extra as StateLongAdapter)))
         }
         9 -> {
            // Kind 9: removes the waiting continuation from the registry's list while holding the
            // registry's lock object; removing an entry that is not in the list changes nothing.
            val function0 = captured as WaiterRegistry
            val subcutaneousRepo = function0.lock
            synchronized(subcutaneousRepo) {
               (function0.waiters as ArrayList<Any?>).remove(extra as CancellableContinuation<*>?)
            }
            return Unit
         }
         // Kind 10 is handled by handleShutdown.
         10 -> return handleShutdown(p1)
         11 -> {
            // Kind 11: formats one edit command as a log line, prefixed with " > " when it is the
            // same instance as captured and with three spaces otherwise, so both prefixes are
            // three characters wide.
            val finishInput = p1 as EditCommand
            val eol = ComposeUiNodeOps.builderOf(if ((captured as EditCommand?) === finishInput) " > " else "   ")
            // Commit and composing-text commands start a builder that records only the text length
            // and cursor position, not the text itself.
            val text: String = if (finishInput is CommitTextCommand)
               c0_2.I(
                  StringBuilder("CommitTextCommand(text.length=").append(finishInput.content.text.length)
                     .append(", newCursorPosition="),
                  finishInput.newCursorPosition,
                  ')'
               )
            else if (finishInput is SetComposingTextCommand)
               c0_2.I(
                  StringBuilder("SetComposingTextCommand(text.length=").append(finishInput.content.text.length)
                     .append(", newCursorPosition="),
                  finishInput.newCursorPosition,
                  ')'
               )
            else if (finishInput is SetSelectionCommand)
               // Selection, deletion and composing-region commands are described by their own
               // toString.
               finishInput.toString()
            else if (finishInput is DeleteSurroundingTextCommand)
               finishInput.toString()
            else if (finishInput is DeleteSurroundingTextInCodePointsCommand)
               finishInput.toString()
            else if (finishInput is SetComposingRegionCommand)
               finishInput.toString()
            else if (finishInput is FinishComposingTextCommand)
               "FinishComposingTextCommand()"
            else if (finishInput is DeleteAllCommand)
               "DeleteAllCommand()"
            else
               "Unknown EditCommand: " + (finishInput::class.simpleName ?: "{anonymous EditCommand}")
            // Commands with no branch are named by their simple class name, or a placeholder for
            // anonymous classes, instead of throwing.
            return eol.append(text).toString()
         }
         12 -> {
            // Kind 12: appends extra after the incoming modifier, so extra's elements come last in
            // the chain, then assigns the result to the captured layout node.
            val modifier = (p1 as Modifier).then(extra as Modifier)
            val context = captured as LayoutNodeRef
            context.setModifier(modifier)
            return Unit
         }
         13 -> {
            // Kind 13: sets the new position provider and repositions immediately, returning a
            // PopupDisposable.
            val view = captured as PopupLayout
            view.setPositionProvider(extra as PopupPositionProvider)
            view.updatePosition()
            return PopupDisposable()
         }
         14 -> {
            // Kind 14: turns off enter and exit animations, then, only when the destination is a
            // graph, walks its hierarchy looking for the controller's current destination.
            val navOptions = p1 as NavOptionsBuilder
            val options = navOptions.options
            options.enterAnim = 0
            options.exitAnim = 0
            val destination = captured as NavDestination
            if (destination is NavGraph) {
               val iterator = Hierarchy.of(destination).iterator()
               // Reaching the end of the walk without meeting the current destination sets a
               // pop-up to the start node of the controller's graph, with inclusiveness taken from
               // PopUpDefaults.configure applied to a fresh builder; meeting it stops the loop
               // with no pop-up set.
               while (true) {
                  val hasNext = iterator.hasNext()
                  val controller = extra as NavController
                  if (!hasNext) {
                     val startId = GraphLookup.startNode(controller.graph()).id
                     val configure = PopUpDefaults.configure
                     navOptions.popUpToId = startId
                     val popUpTo = PopUpToBuilder()
                     configure.invoke(popUpTo)
                     navOptions.popUpToInclusive = popUpTo.inclusive
                     break
                  }

                  val node = iterator.next() as NavDestination
                  val current = controller.currentNode()
                  if (node == current?.destination) {
                     break
                  }
               }
            }

            return Unit
         }
         // Kind 15: places the captured placeable at (0, 0) with the z-index from the modifier in
         // extra.
         15 -> {
            (p1 as PlacementScope).place(
               captured as Placeable,
               0,
               0,
               (extra as ZIndexModifier).zIndex
            )
            return Unit
         }
         16 -> {
            // Kind 16: passes extra to the controller's setLifecycleOwner and returns a
            // NavDisposable.
            val drop = captured as NavController
            val value = extra as w_2
            drop.setLifecycleOwner(value)

            return NavDisposable()
         }
         17 -> {
            val flags = captured as State<*>
            val fontSize = extra as NavHostState
            // Kind 17: returns a kind 4 DisposeAction carrying the captured state and the host
            // state; nothing runs here.
            return DisposeAction(flags, 4, fontSize)
         }
         18 -> {
            // Kind 18: forwards a completion to captured: a cancellation calls setCancelled, any
            // other throwable calls setException, and a null throwable passes on the deferred's
            // completed value.
            val process = p1 as Throwable?
            val fontSizeSp = captured as j
            if (process != null) {
               if (process is CancellationException) {
                  fontSizeSp.setCancelled()
               } else {
                  fontSizeSp.setException(process)
               }
            } else {
               // completedValue is only read on the null path, when no throwable was reported.
               fontSizeSp.set((extra as Deferred<*>).completedValue())
            }

            return Unit
         }
         19 -> {
            // Kinds 19 and 20 draw the content first and then call c0_2.o with the path and brush,
            // so that call draws on top; they differ only in taking the path from a Generic
            // outline or directly.
            val drawWithContent = p1 as ContentDrawScope
            drawWithContent.drawContent()
            val center = (captured as Generic).path
            val size = extra as Brush
            val flags = 60
            c0_2.o(drawWithContent, center, size, 0.0F, null, flags)
            return Unit
         }
         20 -> {
            val drawWithContent = p1 as ContentDrawScope
            drawWithContent.drawContent()
            val selection = captured as Path
            val paddingStart = extra as Brush
            val flags = 60
            c0_2.o(drawWithContent, selection, paddingStart, 0.0F, null, flags)
            return Unit
         }
         21 -> {
            // Kinds 21 and 22 are removal callbacks: they detach the entry in extra from the
            // captured registry or request queue.
            val context = captured as SelectionRegistry
            context.unsubscribe(extra as SelectableEntry)
            return Unit
         }
         22 -> {
            val backgroundColor = captured as ScrollRequests
            backgroundColor.queue.remove(extra as ScrollRequest)
            return Unit
         }
         23 -> {
            // Kind 23: negates the drag delta when the node is reversed and keeps only the axis
            // matching its orientation; e.g. delta (3, -5), reversed and vertical, gives 5.
            val delta = (p1 as DragDelta).offset
            val isFullWidth = extra as DraggableNode
            val scaledDelta = Offset.times(if (isFullWidth.reverseDirection) -1.0F else 1.0F, delta)
            val subText = isFullWidth.orientation
            val riskColorRes = if (subText == Axis.Vertical) Offset.y(scaledDelta) else Offset.x(scaledDelta)
            val minOffsetX = captured as DragHandler
            // mode picks the target: 0 a scrollbar drag, 1 a scroll adapter backed by a mutable
            // state, any other value a plain delta callback.
            when (minOffsetX.mode) {
               0 -> {
                  val y = minOffsetX.target as ScrollbarDrag
                  val dragStart = y.dragStart
                  // When dragStart is -1 the delta is ignored.
                  if (dragStart != -1) {
                     val newOffset = (dragStart + riskColorRes).toInt()
                     // The sum is truncated toward zero, then clamped to the range 0 to maxValue;
                     // e.g. start 10, delta -15.7 and max 100 give -5, clamped to 0.
                     val clamped = newOffset.coerceIn(0, y.maxValue)
                     val position = y.position
                     if (newOffset != position.intValue()) {
                        position.setIntValue(clamped)
                        // dragStart moves to the clamped value, so the next delta is added to the
                        // new position rather than the original start.
                        y.dragStart = clamped
                     }
                  }
               }
               1 -> {
                  val scrollAdapter = minOffsetX.target as ScrollAdapter
                  // The adapter converts the delta into a state value, which is written through
                  // StateWriter.
                  StateWriter.write(scrollAdapter.state as MutableState<Any?>, scrollAdapter.valueFor(riskColorRes))
               }
               else -> (minOffsetX.target as DeltaCallback).onDelta.invoke(riskColorRes)
            }

            return Unit
         }
         24 -> {
            // Kind 24: resets the pending amount to zero before passing the old amount to the
            // callback, so a read made from inside the callback sees zero rather than the same
            // amount again.
            val accumulator = captured as DeltaAccumulator
            val pending = accumulator.pending
            accumulator.pending = 0.0F
            (extra as Function1<Any?, Any?>).invoke(pending)
            return Unit
         }
         25 -> {
            // Kind 25: runs the block in extra against the captured CanvasDrawScope after pointing
            // that scope's draw context at the incoming scope's density, direction, canvas, size
            // and layer.
            val drawCircle = p1 as DrawScope
            val density = drawCircle.drawContext().density()
            val direction = drawCircle.drawContext().direction()
            val canvas = drawCircle.drawContext().canvas()
            val size = drawCircle.drawContext().currentSize()
            val layer = drawCircle.drawContext().graphicsLayer as GraphicsLayer?
            val block = extra as (Any?) -> Any?
            val emitOrder = captured as CanvasDrawScope
            val context = emitOrder.drawContext
            // The five previous values are saved first so the finally block can put the captured
            // scope back as it was, even if the block throws.
            val previousDensity = context.density()
            val previousDirection = context.direction()
            val previousCanvas = context.canvas()
            val previousSize = context.currentSize()
            val previousLayer = context.graphicsLayer as GraphicsLayer?
            context.setDensity(density)
            context.setDirection(direction)
            context.setCanvas(canvas)
            context.resize(size)
            context.graphicsLayer = layer
            // This save pairs with the restore in the finally block, so transforms or clips made
            // by the block do not stay on the incoming canvas.
            canvas.save()

            try {
               block.invoke(emitOrder)
            } finally {
               canvas.restore()
               context.setDensity(previousDensity)
               context.setDirection(previousDirection)
               context.setCanvas(previousCanvas)
               context.resize(previousSize)
               context.graphicsLayer = previousLayer
            }

            return Unit
         }
         26 -> return deliverBarcodeResult(p1)
         27 -> {
            // Kind 27: on RESULT_OK (-1) the result goes to the registry owner's dispatcher under
            // RequestCodes.requestCode after Startup.prepare; any other code finishes the activity
            // in extra.
            val result = p1 as ActivityResult
            val resultCode = result.resultCode
            if (resultCode == -1) {
               val dispatcher = (captured as ActivityResultRegistryOwner).resultDispatcher()
               Startup.prepare()
               dispatcher.dispatchResult(RequestCodes.requestCode, resultCode, result.data)
            } else {
               (extra as Activity).finish()
            }

            return Unit
         }
         28 -> {
            val event = p1 as MotionEvent
            val actionMasked = event.actionMasked
            val filter = extra as InteropFilter
            // Kind 28: on ACTION_DOWN (0) the handler's Boolean answer is stored in the holder as
            // 2 when true and 3 otherwise; for any other action the handler runs and its answer is
            // ignored.
            if (actionMasked == 0) {
               val state = if (filter.onTouchEvent.invoke(event) as Boolean) 2 else 3
               (captured as MultiHolder).number = state
            } else {
               filter.onTouchEvent.invoke(event)
            }

            return Unit
         }
         else -> {
            // Fallback for any other kind, negative ones included: calls extra with the new value
            // only when it differs from captured by equals, so an identical value does not trigger
            // it.
            val editorValue = p1 as TextFieldValue?
            if ((captured as TextFieldValue?) != editorValue) {
               (extra as Function1<Any?, Any?>).invoke(editorValue)
            }

            return Unit
         }
      }
   }
}
