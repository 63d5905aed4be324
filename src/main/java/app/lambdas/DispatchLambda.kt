/*
 * Runs one of many small zero-argument bodies chosen by an integer case id, each working on a
 * single captured object that it casts to the type that case expects. Construction fixes both the
 * captured value and the case, so invoke keeps no state of its own and every call re-runs the
 * selected body against the current state of the captured object. Several cases read or change
 * that object's fields under its own lock, such as handing out a frame clock continuation and a
 * queue drain that loops until the captured object reports no more work. The largest case decodes
 * a bitmap in two passes, bounds first and then pixels, before rotating or mirroring it according
 * to its orientation tag.
 */
package app.lambdas

import B9.q5_2
import C9.L2_2
import G0.M
import L0.C0
import L0.U_2
import L0.V_2
import L0.Z0_2
import L0.e0_2
import L0.p0_2
import L0.w0_2
import a0.j0_2
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.Z_2
import androidx.lifecycle.l0_2
import com.google.android.gms.internal.play_billing.q1_2
import g0.J0_2
import java.io.File
import java.net.URI
import java.util.Collections
import kotlin.NoWhenBranchMatchedException
import l1.O_2
import y1.n0_2
import kotlin.jvm.internal.Lambda
import kotlin.jvm.functions.Function0
import kotlin.Unit
import L0.*
import androidx.navigation.NavController
import kotlinx.coroutines.flow.Flow

/**
 * Holds the value the selected body works on and the case number; an id outside 0..28 falls to the
 * else branch, which casts to O_2, so a captured value of the wrong type fails with
 * ClassCastException when invoke runs, not at construction.
 */
class DispatchLambda(@JvmField val captured: Any?, @JvmField val caseId: Int) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * Cases that only cause effects return Unit, so callers always receive a value.
     */
    override fun invoke(): Any? {
        return when (caseId) {
                // Each call returns a fresh iterator, so repeated invocations restart from the
                // first element.
                0 -> {
                    (captured as Iterable<*>).iterator()
                }

                1 -> {
                    // The call runs for its effect only, and the case returns Unit.
                    x1.f_2.n(captured as D0.b_2)
                    Unit
                }

                // The value is cast, not converted, so a non-Float value throws
                // ClassCastException.
                2 -> {
                    (captured as Z0_2<*>).value as Float
                }

                // Clamps the supplied number into 0..1, so 1.4 gives 1.0 and -0.2 gives 0.0; NaN
                // fails both comparisons inside coerceIn and passes through unchanged.
                3 -> {
                    ((captured as Function0<*>).invoke() as Number)
                        .toFloat()
                        .coerceIn(0f, 1f)
                }

                4 -> {
                    (captured as S1.b_2).Q(125)
                }

                5 -> {
                    // When c and b hold equal values the result is fixed at 1f without consulting
                    // h; otherwise h.e() supplies it.
                    val state = (captured as M).d
                    if (state.c.value == state.b.value) {
                        1f
                    } else {
                        state.h.e()
                    }
                }
                6 -> {
                    // The typed local shadows the constructor field for the rest of this branch.
                    val captured = captured as H0.b_2
                    captured.a(ColorUtils.F(captured.a))
                }
                7 -> {
                    val captured = captured as Ic.g_2
                    // Collects every resource root that b returns for the empty name and keeps
                    // only file: URLs, pairing c with each converted source; jar roots are found
                    // in a second pass through their manifests.
                    captured.b
                        .let { it.getResources("") }
                        .let { Collections.list(it) }
                        .mapNotNull {
                            // Non-file URLs, such as jar: roots, map to null and are dropped by
                            // mapNotNull.
                            if (it.protocol != "file") null else {
                                val sourceFromFile = na.a_2.b(File(it.toURI()))

                                Pair(captured.c, sourceFromFile)
                            }

                        }.let {
                            // Each MANIFEST.MF found inside a jar identifies that jar, which lets
                            // this pass recover the roots that the file: filter above discarded.
                            val mf = captured.b.getResources("META-INF/MANIFEST.MF")
                            // S0 receives the file-root pairs first and the jar-derived pairs
                            // second.
                            CollectionOps.S0(it, Collections.list(mf).mapNotNull {
                                val f = it.toString()
                                // For a string like jar:file:/x/lib.jar!/META-INF/MANIFEST.MF the
                                // search for ! starts at index 6, and substring(4, indexOf) strips
                                // the leading jar: to leave file:/x/lib.jar for URI.create.
                                if (f.startsWith("jar:file:")) {
                                    val indexOf = f.indexOf("!", 6)
                                    if (indexOf != -1) {
                                        val file =
                                            na.a_2.b(File(URI.create(f.substring(4, indexOf))))
                                        val q = q5_2.d(captured.c, file)
                                        val r = Ic.g_2.e
                                        Pair(q, r)
                                    } else {
                                        // A jar URL without a ! separator yields no entry.
                                        null
                                    }
                                } else null
                            }
                            )
                        }

                }
                8 -> {
                    (captured as Array<Flow>).size.let {
                        arrayOfNulls<J4.c_2>(it)
                    }
                }
                9 -> {
                    val captured = captured as p0_2
                    // The map is sized for the case in which every entry has a distinct key.
                    val size1 = captured.a.size

                    // Groups the entries by key; a key seen more than once maps to a list of its entries.
                    X.D_2<Any, Any>(size1)
                        .apply {
                            for (elementIndex in 0 until captured.a.size) {
                                val entry = captured.a[elementIndex] as V_2
                                val value: Any = entry
                                // An entry with a non-null b gets a composite key of a and b, so
                                // two entries that share a but differ in b fall into separate
                                // groups; otherwise a alone is the key.
                                val key: Any = if (entry.b != null) {
                                    U_2(entry.a, entry.b)
                                } else {
                                    entry.a
                                }

                                // d returns the key's slot when it is present, or a negative
                                // number whose bitwise inverse is the insertion slot, so -3 means
                                // insert at 2.
                                val search = d(key)
                                val isNew = search < 0
                                val existing = if (isNew) {
                                    null
                                } else {
                                    c[search]
                                }

                                // A first occurrence stores the entry itself; a stored MutableList
                                // gets the new entry appended in place, and any other existing
                                // value is combined with the new entry through ColorUtils.K.
                                val obj1: Any? = existing?.let {
                                    if (it is MutableList<*>) {
                                        (it as MutableList<Any?>).also { ls ->
                                            ls.add(value)
                                        }
                                    } else ColorUtils.K(it, value)
                                } ?: value

                                if (isNew) {
                                    // Undoes the inversion from d, so a search result of -1 writes
                                    // key and value at slot 0.
                                    val insertionIndex = search.inv()
                                    b[insertionIndex] = key

                                    c[insertionIndex] = obj1
                                } else {
                                    c[search] = obj1
                                }
                            }
                        }.let {
                            // The filled map is wrapped in e0_2 as the case's result.
                            e0_2(it)
                        }
                }
                10 -> {
                    val captured = captured as C0

                    // x() and the state check run under the lock on b, so both see one consistent
                    // state.
                    synchronized(captured.b) {
                        val continuation = captured.x()
                        val lastState = captured.r.value as w0_2
                        // Any state ordered at or before ShuttingDown aborts with an exception
                        // carrying d instead of handing out a continuation.
                        if (lastState.compareTo(w0_2.ShuttingDown) <= 0) {
                            throw L2_2.a(
                                "Recomposer shutdown; frame clock awaiter will never resume",
                                captured.d
                            )
                        }
                        // The continuation is resumed outside the synchronized block; when x()
                        // returns null there is nothing to resume.
                        continuation
                    }?.resumeWith(Result.success(Unit))
                    Unit
                }
                // c must be a View, because its context supplies the input method service.
                11 -> {
                    ((captured as N4.l_2).c as View).context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                }

                12 -> {
                    // The false argument is BaseInputConnection's fullEditor flag, so the
                    // connection is not treated as a full text editor.
                    BaseInputConnection((captured as M1.F_2).a, false)
                }

                // Returns the captured object itself; the cast only checks its type.
                13 -> {
                    (captured as R1.m_2)
                }

                14 -> {
                    (captured as x1.i_2).invoke()
                }

                15 -> {
                    (captured as T4.n_2).u0.value as d5.i_2
                }

                16 -> {
                    // Throws IllegalArgumentException while f is still null; otherwise passes the
                    // object and its f to b.b.
                    val captured = captured as U0.b_2
                    captured.b.b(
                        captured,
                        captured.f ?: throw IllegalArgumentException("Value should be initialized")
                    )
                }
                17 -> {
                    // Both decode passes share this options object: the first reads only bounds
                    // and MIME type, and the second decodes pixels with a config, sample size and
                    // density chosen from those bounds.
                    val options = BitmapFactory.Options()
                    val decoder = captured as U4.e_2
                    val _source = decoder.a
                    // asset wraps the source's stream, and its b holds a Throwable that is
                    // rethrown after each pass.
                    val asset = U4.b_2(_source.e())
                    val buffered = E4.A_2.l(asset)

                    // Reads only the bounds from a peeked copy of the source.
                    options.inJustDecodeBounds = true
                    BitmapFactory.decodeStream(Hc.F_2(E4.A_2.l(Hc.C_2(buffered))), null, options)
                    // Any exception recorded while the bounds pass read the source is thrown here,
                    // before the outcome of that pass is used.
                    asset.b?.let { throw it }
                    options.inJustDecodeBounds = false

                    val outMimeType = options.outMimeType
                    val ordinal = decoder.d.ordinal
                    // Only ordinals 0, 1 and 2 of d are handled; any other ordinal throws.
                    if (ordinal != 0 && ordinal != 1 && ordinal != 2) {
                        throw NoWhenBranchMatchedException()
                    }
                    // Orientation is read when d's ordinal is 2, or when it is 1 and the detected
                    // MIME type is in U4.o_2.a; ordinal 0 never reads it.
                    val isConvertibleMime = ordinal == 2 ||
                        (ordinal == 1 && outMimeType != null && U4.o_2.a.contains(outMimeType))
                    val exifInfo = if (isConvertibleMime) {
                        val peeked = E4.A_2.l(Hc.C_2(buffered))
                        val exif = B2.h_2(U4.l_2(Hc.F_2(peeked)))

                        // Orientation tag values 2, 4, 5 and 7 mean a mirrored image; 1 is passed
                        // to c as the default.
                        val mirror = exif.c(1, "Orientation").let { it == 2 || it == 7 || it == 4 || it == 5 }

                        // Tags 3 and 4 rotate by 180, 6 and 7 by 90, and 5 and 8 by 270, while any
                        // other value needs no rotation; tag 7 therefore gives a mirror plus 90
                        // degrees.
                        val rotationDegrees = when (exif.c(1, "Orientation")) {
                            3, 4 -> 180
                            6, 7 -> 90
                            5, 8 -> 270
                            else -> 0
                        }
                        U4.k_2(rotationDegrees, mirror)
                    } else U4.k_2.c

                    asset.b?.let { throw it }
                    options.inMutable = false
                    if (Build.VERSION.SDK_INT >= 26) {
                        // Only on API 26 and above is b.c applied to the options through H1.t_2.o.
                        decoder.b.c?.let { H1.t_2.o(options, it) }
                    }
                    options.inPremultiplied = decoder.b.h
                    val rotationDegrees = exifInfo.b
                    val mirror = exifInfo.a
                    var config = decoder.b.b
                    // A rotation or a mirror forces ARGB_8888 when no config was requested or when
                    // q1_2.O flags the requested one.
                    if ((mirror || rotationDegrees > 0) && (config == null || q1_2.O(config))
                    ) {
                        config = Bitmap.Config.ARGB_8888
                    }
                    // With b.g set, a JPEG that would decode as ARGB_8888 is switched to RGB_565,
                    // which has no alpha channel and uses half the bytes per pixel.
                    if (decoder.b.g && config == Bitmap.Config.ARGB_8888 && options.outMimeType == "image/jpeg") {
                        config = Bitmap.Config.RGB_565
                    }
                    // A source whose detected config is RGBA_F16 keeps that config unless HARDWARE
                    // was chosen.
                    if (Build.VERSION.SDK_INT >= 26 && options.outConfig == Bitmap.Config.RGBA_F16 && config != Bitmap.Config.HARDWARE) {
                        config = Bitmap.Config.RGBA_F16
                    }
                    options.inPreferredConfig = config
                    val _size = _source.c()
                    val context = decoder.b.a
                    val size = decoder.b.d
                    // When the source is a U4.r_2 and the requested size is e5.h_2.c, scaling is
                    // left to the platform through density j and the display density.
                    if (_size is U4.r_2 && size == e5.h_2.c) {
                        options.inSampleSize = 1
                        options.inScaled = true
                        options.inDensity = _size.j
                        options.inTargetDensity = context.resources.displayMetrics.densityDpi
                    } else {
                        val outWidth = options.outWidth
                        val outHeight = options.outHeight
                        // Unknown or non-positive bounds turn off both sampling and scaling.
                        if (outWidth <= 0 || outHeight <= 0) {
                            options.inSampleSize = 1
                            options.inScaled = false
                        } else {
                            val scale = decoder.b.e
                            // At 90 or 270 degrees the stored width and height swap, so a stored
                            // 4000x3000 image is compared with the target as 3000x4000.
                            val swappedDimensions = rotationDegrees == 90 || rotationDegrees == 270
                            val srcWidth = if (swappedDimensions) outHeight else outWidth
                            val srcHeight = if (swappedDimensions) outWidth else outHeight
                            val dstWidth = if (size == e5.h_2.c) srcWidth else g5.f_2.d(
                                size.a,
                                scale
                            )
                            val dstHeight = if (size == e5.h_2.c) srcHeight else g5.f_2.d(size.b, scale)
                            // Each sample size is the largest power of two not above the ratio:
                            // 4000 over 1000 gives highestOneBit(4) = 4, 3000 over 1000 gives
                            // highestOneBit(3) = 2, and a ratio of 0 gives 0.
                            val widthInSampleSize = Integer.highestOneBit(srcWidth / dstWidth)
                            val heightInSampleSize = Integer.highestOneBit(srcHeight / dstHeight)
                            // Scale ordinal 0 takes the smaller sample size and ordinal 1 the
                            // larger, both raised to at least 1, so with 4 and 2 ordinal 0 samples
                            // by 2 and ordinal 1 by 4.
                            val sampleSize = when (scale.ordinal) {
                                0 -> minOf(widthInSampleSize, heightInSampleSize)
                                1 -> maxOf(widthInSampleSize, heightInSampleSize)
                                else -> throw NoWhenBranchMatchedException()
                            }.coerceAtLeast(1)
                            options.inSampleSize = sampleSize
                            val scaledWidth = srcWidth / sampleSize.toDouble()
                            val scaledHeight = srcHeight / sampleSize.toDouble()
                            // The ratio still left after sampling: sampling 4000 by 2 leaves 2000,
                            // so a 1000 target gives 0.5.
                            val widthPercent = dstWidth / scaledWidth
                            val heightPercent = dstHeight / scaledHeight
                            val scaleFactor = when (scale.ordinal) {
                                0 -> maxOf(widthPercent, heightPercent)
                                1 -> minOf(widthPercent, heightPercent)
                                else -> throw NoWhenBranchMatchedException()
                            }.let { if (decoder.b.f) P9.b_2.o(it, 1.0) else it }
                            val noScaling = scaleFactor == 1.0
                            options.inScaled = !noScaling
                            if (!noScaling) {
                                // Expresses the scale factor as a density ratio.
                                if (scaleFactor > 1.0) {
                                    // A factor above 1, such as 2.0, gives inDensity near
                                    // Int.MAX_VALUE / 2 against a target of Int.MAX_VALUE, which
                                    // doubles the size.
                                    options.inDensity = Pb.a_2.A(Int.MAX_VALUE / scaleFactor)
                                    options.inTargetDensity = Int.MAX_VALUE
                                } else {
                                    // A factor of 0.5 gives a target near half of Int.MAX_VALUE,
                                    // which halves the sampled size; using values this large keeps
                                    // the rounded ratio close to the factor.
                                    options.inDensity = Int.MAX_VALUE
                                    options.inTargetDensity = Pb.a_2.A(Int.MAX_VALUE * scaleFactor)
                                }
                            }
                        }
                    }

                    // buffered is consumed only by this pass and is closed by use.
                    var bitmap = buffered.use {
                        BitmapFactory.decodeStream(Hc.F_2(it), null, options)
                    }
                    asset.b?.let { throw it }
                    checkNotNull(bitmap) { "BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the input source (e.g. network, disk, or memory) as it's not encoded as a valid image format." }
                    // The result is tagged with the display density whatever densities were used
                    // during decoding.
                    bitmap.density = context.resources.displayMetrics.densityDpi
                    if (mirror || rotationDegrees > 0) {
                        val m = Matrix()
                        val regionCenterX = bitmap.width / 2f
                        val regionCenterY = bitmap.height / 2f
                        // Mirroring is added before rotation, both around the bitmap centre, so
                        // the matrix applies them in that order.
                        if (mirror) m.postScale(-1f, 1f, regionCenterX, regionCenterY)
                        if (rotationDegrees > 0) m.postRotate(
                            rotationDegrees.toFloat(),
                            regionCenterX,
                            regionCenterY
                        )
                        // Rotation can move the top-left corner of the mapped bounds away from the
                        // origin; the translation moves it back so the image lands inside the new
                        // bitmap.
                        val r = RectF(
                            0f,
                            0f,
                            bitmap.width.toFloat(),
                            bitmap.height.toFloat()
                        ).also(m::mapRect)
                        if (r.left != 0f || r.top != 0f) {
                            m.postTranslate(-r.left, -r.top)
                        }
                        // A 100x50 bitmap rotated by 90 degrees needs a 50x100 target.
                        val rotatedWidth = if (rotationDegrees == 90 || rotationDegrees == 270) {
                            bitmap.height
                        } else {
                            bitmap.width
                        }
                        val rotatedHeight = if (rotationDegrees == 90 || rotationDegrees == 270) {
                            bitmap.width
                        } else {
                            bitmap.height
                        }
                        // A decoded bitmap with a null config falls back to ARGB_8888.
                        val rotatedBitmap = Bitmap.createBitmap(rotatedWidth, rotatedHeight, bitmap.config ?: Bitmap.Config.ARGB_8888)
                        val canvas = Canvas(rotatedBitmap)
                        canvas.drawBitmap(bitmap, m, U4.n_2.a)
                        // The source bitmap is recycled once it has been drawn, and only the
                        // transformed copy is kept.
                        bitmap.recycle()
                        bitmap = rotatedBitmap
                    }
                    val drawable = BitmapDrawable(context.resources, bitmap)
                    // The drawable is flagged as possibly scaled when sampling or density scaling
                    // was in effect.
                    val mayScale = options.inSampleSize > 1 || options.inScaled
                    U4.h_2(drawable, mayScale)
                }

                18 -> {
                    // c marks a drain in progress, so a same-thread re-entry during a callback
                    // skips the body instead of iterating again; the outer loop repeats while
                    // V0.x_2.a returns true.
                    val captured = captured as V0.x_2
                    do {
                        synchronized(captured.f) {
                            if (!captured.c) {
                                captured.c = true

                                try {
                                    val queue = captured.f

                                    // Only the first d entries of b are treated as blocks.
                                    if (queue.d > 0) {
                                        queue.b.let { blocks ->
                                            for (index in 0 until queue.d) {
                                                val block = blocks[index] as V0.w_2
                                                val b = block.g.b
                                                val metadata = block.g.a
                                                // The last metadata word is not scanned, so size is
                                                // the index of the final scanned group; with fewer
                                                // than two words there is nothing to scan.
                                                val size = metadata.size - 2
                                                if (size >= 0) {
                                                    // Walks the metadata groups and hands every occupied slot to the block.
                                                    for (i in 0..size) {
                                                        var bits = metadata[i]
                                                        // Groups that fail the mask test are skipped whole,
                                                        // without looking at their slots.
                                                        val highBitsDeletedMask = bits.inv() shl 7 and bits
                                                        if (highBitsDeletedMask and -9187201950435737472L != -9187201950435737472L) {
                                                            // Without a branch, range is 8 for groups before the
                                                            // last and 7 for the group at index size: i - size =
                                                            // -2 inverts to 1 with top bit 0, while i - size = 0
                                                            // inverts to -1 with top bit 1.
                                                            val range = 8 - (i - size).inv().ushr(31)
                                                            for (slotIndex in 0 until range) {
                                                                // Each slot is one byte of bits, lowest first, and a
                                                                // byte below 128 counts as occupied; i shl 3 is the
                                                                // group's first element index, so group 2 starts at
                                                                // 16.
                                                                val slot = bits and 255L
                                                                if (slot < 128L) {
                                                                    val element = i shl 3
                                                                    val obj = b[element + slotIndex]
                                                                    block.a.invoke(obj)
                                                                }
                                                                bits = bits shr 8
                                                            }
                                                            // A group scanned with fewer than 8 slots is the
                                                            // last one, so the scan stops.
                                                            if (range != 8) break
                                                        }
                                                        if (i == size) break
                                                    }
                                                }
                                                // Calls b() on g once every occupied slot has been
                                                // handed to a.
                                                block.g.b()
                                            }
                                        }

                                    }
                                } finally {
                                    // Resetting c in finally stops a throwing callback from
                                    // leaving the drain marked as running.
                                    captured.c = false
                                }
                            }
                        }
                    } while (V0.x_2.a(captured))
                    Unit
                }
                19 -> {
                    // Returns the captured value unchanged, without any cast.
                    captured
                }

                20 -> {
                    val captured = captured as NavController

                    X3.H_2(captured.a, captured.v)
                }


                21 -> {
                    val captured = captured as a0.C0
                    // True only when a.e() and d both hold PostExit.
                    captured.a.e() == Z.x_2.PostExit && captured.d.value == Z.x_2.PostExit
                }

                22 -> {
                    val captured = captured as j0_2
                    // Stores l from e as a Long, or 0 when e is null; any Number is accepted and
                    // truncated by toLong.
                    captured.f = captured.e?.let { (it.l.value as Number).toLong() } ?: 0L
                    Unit
                }

                23 -> {
                    Z_2.j(captured as l0_2)
                }
                24->{
                    with (captured as e0.j) {
                        // Runs w0 and then always reports true.
                        w0.invoke();true
                    }
                }
                25->{
                    with(captured as app.session.B_2) {
                       // When K0 is null nothing runs, but the result is still true.
                       K0?.invoke();true
                    }
                }
                26->{
                    d1.d_2.D(captured as e0.M)
                }
                27->{
                    with(captured as J0_2){
                        // The wrapped value is stored in D0.a as a side effect, and the case
                        // returns Unit.
                        D2.F_2(x1.f_2.i(this, n0_2.f) as S1.b_2)
                            .let { a0.x_2(it) }.also {
                                D0.a = it
                            }
                    }
                    Unit
                }
                28->{
                    val captured = captured as L0.a_2
                    // c() runs before a is cast, so a wrong type in a is detected only after c has
                    // run.
                    val v = captured.c()
                    (captured.a as g4.r_2).d(v)
                }
                else -> {
                    // Every case id not listed above lands here.
                    val captured = captured as O_2
                    // Increments X only while it still equals k0, so k0 = 3 and X = 3 moves X to
                    // 4, and any other value leaves X unchanged.
                    if (captured.k0==captured.X.e()){
                        captured.X.f(captured.X.e() + 1)
                    }
                    Unit
                }
            }
    }
}
