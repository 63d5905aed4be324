/*
 * Implements a set of small platform and UI callback interfaces in one class. The constructor's
 * kind is its only state, and only resolveResource and getConfiguredValue branch on it. Both
 * typeface callbacks go through the companion's resolveTypeface, which either returns the stock
 * default typeface or builds one from a base typeface plus weight and italic flags.
 * resolveResource does not call ResourceHelper itself but asks the ResourceLookup it is given.
 * That lookup can be this same instance, whose lookups delegate to ResourceHelper.
 */
package app.db.tasks

import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.graphics.Typeface
import android.os.SystemClock
import androidx.datastore.core.CorruptionException
import logging.AppLog
import app.prefs.flow.ConfiguredValueProvider
import app.resources.ResourceHelper
import app.resources.ResourceLookup
import app.resources.ResourceResolver
import app.resources.ResourceResult
import app.session.OutlineDefaults
import app.time.Clock
import androidx.compose.ui.text.font.FontFamily
import app.ui.font.FontStyle
import app.ui.font.FontWeight
import app.ui.font.TypefaceProvider
import app.ui.geometry.PackedOffset
import androidx.compose.ui.graphics.Color
import app.ui.graphics.Gradient
import app.ui.graphics.Padding
import app.ui.graphics.PaddingFactory
import app.ui.graphics.PaddingValue
import app.ui.lifecycle.ResetListener
import app.ui.listeners.ValueListener
import app.ui.text.TypefaceSource
import app.ui.unit.Density
import com.google.android.gms.internal.measurement.B4_2
import com.google.android.gms.internal.measurement.b4_2
import com.google.android.gms.internal.measurement.d4_2
import com.google.android.gms.internal.measurement.l3_2
import com.google.android.gms.internal.measurement.n3_2
import com.google.android.gms.internal.measurement.z4_2
import java.io.Serializable
import java.util.Locale
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.unit.LayoutDirection

/**
 * kind is fixed at construction and never changes, so one instance always takes the same branch in
 * resolveResource and getConfiguredValue; every other override ignores it.
 */
class FontConfigProvider(
    val kind: Int
) : CorruptionHandler,
    TypefaceProvider,
    ValueListener,
    ResetListener,
    Clock,
    PaddingFactory,
    TypefaceSource,
    ResourceLookup,
    ResourceResolver,
    ConfiguredValueProvider {

    override fun handleCorruption(
        exception: CorruptionException
    ): Any {
        // Rethrows the exception unchanged, so a corrupted store is never replaced with default
        // data and the read or write that hit the corruption fails.
        throw exception
    }
    
    override fun createDefaultTypeface(
        fontFamily: FontFamily,
        weight: FontWeight,
        style: Int
    ): Typeface {
        // fontFamily is ignored, and every call resolves the named sans-serif family. Because the
        // name is non-empty, resolveTypeface never takes its Typeface.DEFAULT shortcut here, even
        // for normal weight and upright style.
        return FontConfigProvider.resolveTypeface("sans-serif", weight, style)
    }

    /**
     * Ignores every reported index and value; no state is updated.
     */
    override fun onValue(
        configIndex: Int,
        configValue: Serializable
    ) {
    }

    override fun elapsedRealtime(): Long {
        // Reads the boot-relative clock, which keeps counting through deep sleep and does not jump
        // when the wall clock is changed, so the difference between two readings is real elapsed
        // time.
        return SystemClock.elapsedRealtime()
    }

    override fun onReset() {
    }
    
    override fun createPadding(
        packedSize: Long,
        period: LayoutDirection,
        context: Density
    ): Padding {
        // The outline extends above and below the shape by the same pixel amount, and its width is
        // unchanged. For example, a packed size of 100 by 40 with an extension that converts to 4
        // px gives Rect(0, -4, 100, 44).
        val offsetMillis = context.toPx(OutlineDefaults.verticalExtension)
        return PaddingValue(
            Rect(
                0.0f,
                -offsetMillis,
                PackedOffset.x(packedSize),
                PackedOffset.y(packedSize) + offsetMillis
            )
        )
    }

    override fun findResourceId(
        context: Context,
        resourceName: String,
        useCache: Boolean
    ): Int {
        // Passes useCache through unchanged; resolveResource decides its value for the lookup it
        // is given.
        return ResourceHelper.findId(context, resourceName, useCache)
    }
    
    override fun getDefaultTypeface(
        weight: FontWeight,
        style: Int
    ): Typeface {
        // A null name makes Typeface.DEFAULT the base. With style 0 and NORMAL weight,
        // resolveTypeface returns Typeface.DEFAULT itself rather than creating a new typeface.
        return FontConfigProvider.resolveTypeface(null, weight, style)
    }
    
    override fun findResourceType(
        context: Context,
        resourceName: String
    ): Int {
        return ResourceHelper.findType(context, resourceName)
    }

    override fun resolveResource(
        context: Context,
        resourceName: String,
        lookup: ResourceLookup
    ): ResourceResult {
        // Both branches query the lookup's type first and then its id, and report the outcome in
        // status: -1 when the type wins, 1 when the id wins, and 0 in the else branch when neither
        // is found.
        when (kind) {
            24 -> {
                val result = ResourceResult()
                result.type = lookup.findResourceType(context, resourceName)
                // A non-zero type ends the search, so the id lookup is skipped and result.id is
                // left unset.
                if (result.type != 0) {
                    result.status = -1
                    return result
                }
                result.id = lookup.findResourceId(context, resourceName, true)
                if (result.id != 0) {
                    result.status = 1
                    return result
                }
                // Neither lookup found anything, and status keeps whatever value ResourceResult
                // starts with.
                return result
            }

            else -> {
                val result = ResourceResult()
                val resourceType = lookup.findResourceType(context, resourceName)
                result.type = resourceType
                // The cache is used only when no type was found, yet the id is always looked up,
                // even after a type match.
                val resourceId = lookup.findResourceId(context, resourceName, resourceType == 0)
                result.id = resourceId
                // Worked cases: type 0 and id 0 give 0; type 5 and id 3 give -1; type 3 and id 3
                // also give -1, because ties favour the type; type 0 and id 7 give 1.
                result.status = when {
                    resourceType == 0 && resourceId == 0 -> 0
                    resourceType >= resourceId -> -1
                    else -> 1
                }
                return result
            }
        }
    }
    
    @Throws(PackageManager.NameNotFoundException::class)
    fun getPackageSignatures(
        packageManager: PackageManager,
        packageName: String
    ): Array<Signature>? {
        // Throws NameNotFoundException when the package is not installed. The signatures array can
        // be null, so callers must handle that.
        return packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures
    }
    
    override fun getConfiguredValue(): Any? {
        // kind 0 reads the value held by z4_2, and kind 1 reads l3_2 and narrows it to Int. Any
        // other kind, including negative values, reads b4_2.
        return when (kind) {
            0 -> (z4_2.c.get() as B4_2).a()
            1 -> (l3_2.c.get() as n3_2).o().toInt()
            else -> (b4_2.c.get() as d4_2).b()
        }
    }

    companion object {
        @JvmStatic
        fun resolveTypeface(
            fontName: String?,
            fontWeight: FontWeight,
            fontStyle: Int
        ): Typeface {
            // The shortcut needs all three conditions. A null or empty name with bold weight or
            // italic style still builds a new typeface below.
            if (FontStyle.isSame(fontStyle, 0) && fontWeight == FontWeight.NORMAL && fontName.isNullOrEmpty()) {
                return Typeface.DEFAULT
            }
            // The three-argument create takes a numeric weight and an italic flag, so any style
            // other than one matching 1 is rendered upright. A non-null name, even an empty one,
            // is first resolved by family name with style 0.
            return Typeface.create(
                if (fontName == null) Typeface.DEFAULT else Typeface.create(fontName, 0),
                fontWeight.value,
                FontStyle.isSame(fontStyle, 1)
            )
        }

        @JvmStatic
        fun createGradient(
            colorStops: Array<Pair<Float, Color>>,
            fromX: Long,
            toX: Long,
        ): Gradient {
            // Colours and stops are built as two lists of the same size in the same order, so
            // index i of each list comes from colorStops[i].
            val colors = ArrayList<Color>(colorStops.size)
            for (i in 0 until colorStops.size) {
                colors.add(Color(colorStops[i].second.value))
            }
            val stops = ArrayList<Float>(colorStops.size)
            for (i in 0 until colorStops.size) {
                stops.add(colorStops[i].first.toFloat())
            }
            // fromX and toX are passed through unchanged, and no stop value is checked or sorted
            // before the Gradient is built.
            return Gradient(colors, stops, fromX, toX, 0)
        }
    }
}
