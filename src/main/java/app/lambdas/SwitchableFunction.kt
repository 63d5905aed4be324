/*
 * Runs one of many unrelated zero-argument bodies through a single invoke: the constructor stores
 * a captured value in ref and a selector in id, and invoke casts ref to the type that id's branch
 * expects before running that branch. Most branches make one call on the cast value. The longest
 * branch, id 7, loads an SVG, works out output pixel dimensions, fills in a root viewBox and 100%
 * size, allocates a bitmap and drives the renderer into it. Branches share no state. If ref's type
 * does not match the branch that id selects, the cast throws ClassCastException.
 */
package app.lambdas

import action.PendingAction
import callbacks.IndexedCallback
import components.ContextTools
import components.PositionHolder
import components.ValueController
import curves.MotionSpec
import decode.DecodedImage
import decode.VectorDecoder
import descriptors.BuiltDescriptor
import descriptors.ClassBoundDescriptor
import descriptors.ObjectKind
import descriptors.OpenKind
import descriptorutil.DescriptorUtils
import descriptorutil.SingletonSerializer
import events.EventDispatcher
import expand.ExpandableState
import factories.Descriptors
import factories.ScannerClients
import holders.StateOwner
import input.InputConnectionHost
import input.InputHost
import measure.Measurer
import motion.AnimatedValue
import motion.MotionController
import packing.Packing
import painting.SizedPainter
import popup.PopupHost
import scanner.CodeAnalyzer
import scanning.ScanOptions
import scanoptions.ScanOptionsBuilder
import scope.TaskScope
import serializers.BaseTypeSerializer
import setup.Initializer
import size.TargetSize
import sizing.Dimensions
import status.IdleStatus
import status.StatusHolder
import svg.RenderState
import svg.SvgBox
import svg.SvgParser
import svg.SvgRenderer
import svg.SvgStyle
import tasks.TaskRunner
import text.TextValue
import units.PackedSpec
import app.metrics.SizeSpec
import v4.ExtensionsChecker
import vector.SvgDocument
import kotlin.NoWhenBranchMatchedException
import kotlin.Unit
import kotlin.jvm.internal.Lambda
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import java.util.Stack
import javax.net.ssl.SSLPeerUnverifiedException
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.util.Log
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import io.github.g00fy2.quickie.QRScannerActivity
import androidx.compose.ui.geometry.Offset

// Several zero-argument lambdas merged into one class: [id] selects the body, [ref] holds the captured value
class SwitchableFunction(
    @JvmField val ref: Any?,
    @JvmField val id: Int
) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * Wraps a Function0 under id 25, whose branch calls it and maps SSLPeerUnverifiedException to
     * an empty list.
     */
    constructor(block: Function0<*>) : this(block, 25)

    /**
     * Any id outside 0 to 28, negative ones included, falls to the else branch, which expects a
     * PositionHolder.
     */
    override fun invoke(): Any? = when (id) {
        0  -> (ref as Array<Any?>).iterator()
        1  -> with(ref as ExpandableState) { stars.value = !stars.value }
        2  -> (ref as StateOwner).holder.state.current()
        // Returns true after running the action, so the caller gets a result once the action
        // completes.
        3  -> {
            (ref as PendingAction).run()
            true
        }
        4  -> TaskRunner(ref as com.google.android.gms.tasks.Task<Any?>, 0)
        5  -> with(ref as SizedPainter) {
            // A value is created only when the packed window value differs from this constant and
            // the window is not empty; otherwise the branch yields null.
            if (window.value.packedValue != 9205357640488583168L &&
                !window.value.isEmpty()) {
                channel.create(window.value)
            } else {
                null
            }
        }
        6  -> (ref as Measurer).measure()
        7  -> with(ref as VectorDecoder) {
            // Decode the SVG and render it into a bitmap sized for the requested target
            val svg = source.open().use { SvgDocument.load(it.inputStream()) }
            // A document without a root is rejected here, before any sizing happens.
            val root = svg.root ?: throw IllegalArgumentException("SVG document is empty")
            // The box is converted to a RectF from its min and max corners, so width() and
            // height() give its extent.
            val viewBox = root.viewBox?.let { RectF(it.minX, it.minY, it.maxX(), it.maxY()) }
            val nw: Float
            val nh: Float
            // The natural size comes from the viewBox only when preserve is set and a viewBox
            // exists; otherwise it comes from the document's own size.
            if (preserve && viewBox != null) {
                nw = viewBox.width()
                nh = viewBox.height()
            } else {
                if (svg.root == null) throw IllegalArgumentException("SVG document is empty")
                nw = svg.documentSize().width
                if (svg.root == null) throw IllegalArgumentException("SVG document is empty")
                nh = svg.documentSize().height
            }
            val dst = options.scale
            val targetSize = options.size
            // ORIGINAL keeps the natural size and uses 512 for any side that is zero or negative;
            // other targets are converted to pixels with the scale option.
            val (dstWidth, dstHeight) = if (targetSize == TargetSize.ORIGINAL) {
                (if (nw > 0f) nw else 512f) to (if (nh > 0f) nh else 512f)
            } else {
                Dimensions.toPx(targetSize.width, dst) to Dimensions.toPx(targetSize.height, dst)
            }
            val outW: Int
            val outH: Int
            // For example, a natural size of 100x50 and a target of 200x200 give ratios 2 and 4.
            // Ordinal 0 takes the max and yields 400x200, while ordinal 1 takes the min and yields
            // 200x100; the products are truncated by toInt.
            if (nw > 0f && nh > 0f) {
                val widthRatio = dstWidth / nw
                val heightRatio = dstHeight / nh
                val scale = when (options.scale.ordinal) {
                    0 -> max(widthRatio, heightRatio)
                    1 -> min(widthRatio, heightRatio)
                    else -> throw NoWhenBranchMatchedException()
                }
                outW = (scale * nw).toInt()
                outH = (scale * nh).toInt()
            } else {
                // When the natural size is unknown, the target dimensions are used directly after
                // rounding.
                outW = dstWidth.roundToInt()
                outH = dstHeight.roundToInt()
            }
            // Supplying a viewBox that matches the natural size lets the 100% width and height
            // below scale the drawing to fill the bitmap.
            if (viewBox == null && nw > 0f && nh > 0f) {
                val target = svg.root ?: throw IllegalArgumentException("SVG document is empty")
                target.viewBox = SvgBox(0f, 0f, nw, nh)
            }
            (svg.root ?: throw IllegalArgumentException("SVG document is empty")).width = SvgParser.parseLength("100%")
            (svg.root ?: throw IllegalArgumentException("SVG document is empty")).height = SvgParser.parseLength("100%")
            val config = options.config
            // Canvas cannot draw into a HARDWARE bitmap, so on API 26 and later that config, like
            // a null config, becomes ARGB_8888.
            val bmp = Bitmap.createBitmap(
                outW, outH,
                if (config == null || Build.VERSION.SDK_INT >= 26 && config == Bitmap.Config.HARDWARE)
                    Bitmap.Config.ARGB_8888 else config
            )
            if (options.parameters.values["coil#css"] != null) {
                throw ClassCastException()
            }
            val canvas = Canvas(bmp)
            // The viewport matches the bitmap, so 100% resolves to the full canvas size.
            val viewPort = SvgBox(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat())
            val renderer = SvgRenderer()
            renderer.canvas = canvas
            renderer.dpi = 96f
            renderer.document = svg
            val renderRoot = svg.root
            if (renderRoot == null) {
                Log.w("SVGAndroidRenderer", "Nothing to render. Document is empty.")
            } else {
                val rootViewBox = renderRoot.viewBox
                val aspectRatio = renderRoot.aspectRatio
                // Each render starts with a fresh state and empty stacks. The default style is
                // applied, and a copy of that state is pushed as the base to restore.
                renderer.state = RenderState()
                renderer.stateStack = Stack()
                renderer.applyStyle(renderer.state, SvgStyle.defaults())
                val state = renderer.state
                state.viewport = null
                state.preserveSpace = false
                renderer.stateStack.push(RenderState(state))
                renderer.matrixStack = Stack()
                renderer.parentStack = Stack()
                // The root's preserveSpace overrides the false default only when it is set.
                val rootPreserveSpace = renderRoot.preserveSpace
                if (rootPreserveSpace != null) {
                    renderer.state.preserveSpace = rootPreserveSpace
                }
                renderer.beginRender()
                // The box starts as the whole viewport, and the root's width and height, here
                // 100%, are resolved against it.
                val box = SvgBox(viewPort)
                val rootWidth = renderRoot.width
                if (rootWidth != null) {
                    box.width = rootWidth.resolve(renderer, box.width)
                }
                val rootHeight = renderRoot.height
                if (rootHeight != null) {
                    box.height = rootHeight.resolve(renderer, box.height)
                }
                renderer.renderRoot(renderRoot, box, rootViewBox, aspectRatio)
                renderer.endRender()
            }
            val out = BitmapDrawable(options.context.resources, bmp)
            DecodedImage(out, true)
        }
        // This is true only when the parent coordinates exist and are attached and the popup
        // content size is known.
        8  -> with(ref as PopupHost) {
            val coordinates = parentCoordinates
            coordinates?.takeIf { it.isAttached() } != null && popupContentSize != null
        }
        9  -> TextValue(ref as String)
        10 -> Initializer.create(ref as Context)
        11 -> ContextTools.wrap((ref as TaskScope).context())
        12 -> (ref as ValueController).current()
        13 -> with(ref as EventDispatcher) {
            dispatch()
            Unit
        }
        14 -> with(ref as CodeAnalyzer) {
            val keys: ScanOptionsBuilder
            // Several formats are ORed into one mask; for example, [1, 16, 256] gives 273. A
            // single format is used as is, and an empty list gives -1.
            if (formats.size > 1) {
                keys = ScanOptionsBuilder()
                val first = formats.first()
                val rest = formats.drop(1).toIntArray()
                // Combine every requested format into one bit mask
                keys.formatMask = first
                for (format in rest) {
                    keys.formatMask = format or keys.formatMask
                }
            } else {
                keys = ScanOptionsBuilder()
                keys.formatMask = formats.firstOrNull() ?: -1
            }
            // Any exception from creating the client goes to onFailure, and the branch then
            // returns null.
            try {
                ScannerClients.create(ScanOptions(keys.formatMask))
            } catch (e: Exception) {
                onFailure.invoke(e)
                null
            }
        }
        15 -> with(ref as QRScannerActivity) { finish() }
        16 -> with(ref as BaseTypeSerializer) {
            // Builds an open-kind descriptor with no type parameters, then binds it to baseClass.
            val descriptor = Descriptors.build(
                "kotlinx.serialization.Polymorphic", OpenKind, emptyArray(),
                SwitchableFunction1(this, 28)
            )
            ClassBoundDescriptor(descriptor, baseClass)
        }
        17 -> with(ref as BuiltDescriptor) {
            // The hash is derived from this descriptor together with its type parameters.
            DescriptorUtils.computeHash(this, typeParameters)
        }
        18 -> with(ref as SingletonSerializer) {
            // Describes kotlin.Unit as an object kind with no type parameters.
            Descriptors.build("kotlin.Unit", ObjectKind, emptyArray(), IndexedCallback(this, 3))
        }
        // Returns the captured value unchanged; id 24 does the same.
        19 -> ref
        20 -> with(ref as StatusHolder) {
            // Resets the status to idle; the branch result is Unit.
            status.value = IdleStatus
        }

        21 -> (ref as MotionController).target()

        // The animated value starts at 0f.
        22 -> AnimatedValue(ref as MotionSpec, 0f)
        23 -> with(ref as SizeSpec) {
            // Width and height are combined into a single packed value.
            val mp = Packing.pack(width, height)
            PackedSpec(mp)
        }

        24 -> ref

        // Only SSLPeerUnverifiedException is mapped to an empty list; any other exception from the
        // wrapped call propagates.
        25 -> try {
            @Suppress("UNCHECKED_CAST")
            (ref as Function0<List<*>>)()
        } catch (e: SSLPeerUnverifiedException) {
            emptyList<Any?>()
        }

        // The manager is looked up through the view's context, so view must be a View or the cast
        // throws.
        26 -> with(ref as InputHost) {
            (view as View).let {
                it.context.getSystemService(Context.INPUT_METHOD_SERVICE)
            } as InputMethodManager
        }

        27 -> with(ref as InputConnectionHost) {
            // Passing false creates a connection that does not act as a full editor.
            BaseInputConnection(view, false)
        }

        // This is true only when getWindowExtensions is public and returns exactly the
        // WindowExtensions class from the same loader. A missing class or method throws instead of
        // returning false.
        28 -> with(ref as ExtensionsChecker) {
            val prov = loader.loadClass("androidx.window.extensions.WindowExtensionsProvider")
            val m: Method = prov.getDeclaredMethod("getWindowExtensions")
            val w = loader.loadClass("androidx.window.extensions.WindowExtensions")
            m.returnType == w && Modifier.isPublic(m.modifiers)
        }

        else -> with(ref as PositionHolder) {
            // Builds an Offset from the position's packed value.
            val m = position.value
            Offset(m.packedValue)
        }
    }
}
