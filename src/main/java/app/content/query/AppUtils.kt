/*
 * Static helpers live in the companion of an abstract base class whose subclasses supply view
 * lookup and may react to two toggles. The helpers build asset, dialog-route and deep-link
 * strings, cache a lazily built icon, wrap logging behind a shared switch, and check arguments and
 * indices. They also compute work scheduling and pane layouts and classify serialization
 * descriptors. The only shared mutable state is the companion's fields: startIcon, filled by the
 * first getStartIcon call, and loggingEnabled, which every log helper checks first. getJsonKind
 * relies on resolveInlineDescriptor, the index checks build their messages through
 * badPositionIndex, and roundToPrecision is built on the recursive floatingModulo.
 */
package app.content.query

import android.content.Context
import app.player.ui.imagePath
import android.os.Build
import android.util.Log
import android.view.View
import androidx.compose.material3.Icon
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import com.fenrorio.itheory.core.ui.util.DialogsType
import deeplink.DeepLinkTarget
import formatting.StringFormats
import icons.ArrowBackIcons
import java.io.PrintWriter
import java.io.StringWriter
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import java.util.Locale
import jsonconfig.DecodingContext
import jsonmode.JsonKind
import jsonmode.SerialErrors
import logging.AppLog
import logging.LogLevels
import app.model.CategoryHl
import app.model.QuestionHl
import app.model.SetConfigHl
import notifications.NotificationChecks
import pane.PaneNavigator
import pane.PaneRole
import pane.PaneScaffoldState
import pane.PaneVisibility
import serialcore.ContextualLookup
import app.config.SettingsProxy
import theme.AppTheme
import kotlin.math.abs
import kotlin.math.absoluteValue
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.pow
import kotlin.math.sign
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.modules.SerializersModule
import com.google.common.util.concurrent.ListenableFuture

abstract class AppUtils() {

    /**
     * Hook that does nothing unless a subclass overrides it, so callers may invoke it whether or
     * not a subclass cares about the primary toggle.
     */
    open fun onPrimaryToggle(enabled: Boolean) {}

    /**
     * Hook that does nothing by default, in the same way as onPrimaryToggle but for the secondary
     * toggle.
     */
    open fun onSecondaryToggle(enabled: Boolean) {}

    /**
     * Each subclass resolves the id against its own view hierarchy and returns null when no match
     * exists.
     */
    abstract fun findViewById(id: Int): View?

    abstract fun hasView(): Boolean

    companion object {
        @JvmField
        var iconCache: ImageVector? = null

        @JvmField
        var iconCacheAlt: ImageVector? = null

        @JvmField
        var iconCacheExtra: ImageVector? = null

        /**
         * Holds the vector built on the first getStartIcon call, so later calls reuse it instead
         * of rebuilding the path.
         */
        @JvmField
        var startIcon: ImageVector? = null

        /**
         * Master switch for the log helpers below; while it is false they do nothing, whatever the
         * level or message.
         */
        @JvmField
        var loggingEnabled: Boolean = false

        /**
         * Unit ordinals 0 to 2 use the built-in table and any other unit uses the map from
         * settings extras; a name missing from the chosen map is returned unchanged, so with the
         * built-in table "a1" gives "m" while "b" stays "b".
         */
        @JvmStatic
        fun mapPhotoKey(setName: String): String {
            val unit = SettingsProxy.store.unit
            val map = mapOf(
                "fg" to "t", "taxi" to "x",
                "d1" to "d", "d1e" to "d", "de" to "d", "p" to "d",
                "a+" to "a", "a1" to "m", "a1+" to "m", "a2" to "a", "a2+" to "a", "am" to "a", "am+" to "a", "ab" to "a",
                "b+" to "b", "l" to "t", "l+" to "t", "t+" to "t",
                "c1" to "c", "c1e" to "c", "cd" to "c", "ce" to "c", "g" to "c", "gm" to "m"
            )
            return when (unit.ordinal) {
                0, 1, 2 -> map
                else -> SettingsProxy.store.extras
            }.getOrDefault(setName, setName)
        }

        /**
         * Counts how many of the three pane slots hold the string "Expanded", giving a result from
         * 0 to 3.
         */
        @JvmStatic
        fun countExpanded(v: PaneVisibility): Int {
            var n = 0
            if (v.primary == "Expanded") n++
            if (v.secondary == "Expanded") n++
            if (v.tertiary == "Expanded") n++
            return n
        }

        /**
         * Only the locale's language code is used, lowercased, so the region and variant have no
         * effect on the file name.
         */
        @JvmStatic
        fun languageAssetUrl(locale: Locale): String =
            "file:///android_asset/images/language/language_${locale.language.lowercase()}.webp"

        /**
         * A null or empty image URL yields an empty string, and a URL that already points into the
         * asset folder is kept as it is, so the prefix is never added twice.
         */
        @JvmStatic
        fun normalizeAssetUrl(category: CategoryHl): String = category.category.imageUrl.orEmpty().let {
            when {
                it.isEmpty() -> ""
                it.startsWith("file:///android_asset/") -> it
                else -> "file:///android_asset/$it"
            }
        }

        /**
         * The asset prefix is added to imagePath without checking for it, so the path must be
         * relative to the asset root; a null imagePath gives an empty string.
         */
        @JvmStatic
        fun buildAssetUrl(question: QuestionHl): String = question.question.imagePath?.let {
            "file:///android_asset/$it"
        }.orEmpty()

        /**
         * The set code is lowercased before mapPhotoKey, so a code of "A1" under the built-in
         * table becomes set_photo_m.webp.
         */
        @JvmStatic
        fun buildSetPhotoUrl(set: SetConfigHl): String =
            "file:///android_asset/images/set/set_photo_${mapPhotoKey(set.contentSet.code.lowercase())}.webp"

        /**
         * Returns the cached vector when present; otherwise it builds a 24 by 24 path once and
         * stores it in startIcon through also.
         */
        @JvmStatic
        fun getStartIcon(): ImageVector = startIcon ?: ImageVector.Builder(
            name = "Rounded.Start",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            path(fill = SolidColor(Color.Black)) {
                moveTo(15.29f, 17.29f)
                curveToRelative(0.39f, 0.39f, 1.02f, 0.39f, 1.41f, 0.0f)
                lineToRelative(4.59f, -4.59f)
                curveToRelative(0.39f, -0.39f, 0.39f, -1.02f, 0.0f, -1.41f)
                lineTo(16.7f, 6.7f)
                curveToRelative(-0.39f, -0.39f, -1.02f, -0.39f, -1.41f, 0.0f)
                curveToRelative(-0.38f, 0.39f, -0.39f, 1.03f, 0.0f, 1.42f)
                lineTo(18.17f, 11.0f)
                horizontalLineTo(7.0f)
                curveToRelative(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f)
                reflectiveCurveToRelative(0.45f, 1.0f, 1.0f, 1.0f)
                horizontalLineToRelative(11.17f)
                lineToRelative(-2.88f, 2.88f)
                curveTo(14.9f, 16.27f, 14.9f, 16.9f, 15.29f, 17.29f)
                close()
                moveTo(3.0f, 18.0f)
                curveToRelative(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f)
                verticalLineTo(7.0f)
                curveToRelative(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f)
                reflectiveCurveTo(2.0f, 6.45f, 2.0f, 7.0f)
                verticalLineToRelative(10.0f)
                curveTo(2.0f, 17.55f, 2.45f, 18.0f, 3.0f, 18.0f)
                close()
            }
        }.build().also { startIcon = it }

        /**
         * Blocks until the future finishes, retrying get after each interrupt instead of giving
         * up; the interrupt flag is restored in finally so callers still see it, and failures of
         * the future itself propagate to the caller.
         */
        @JvmStatic
        fun getUninterruptibly(future: ListenableFuture<*>): Any? {
            var interrupted = false
            try {
                while (true) {
                    try {
                        return future.get()
                    } catch (e: InterruptedException) {
                        interrupted = true
                    }
                }
            } finally {
                if (interrupted) Thread.currentThread().interrupt()
            }
        }

        /**
         * Before API level N the check is skipped and true is returned; from N on the answer comes
         * from NotificationChecks.
         */
        @JvmStatic
        fun areNotificationsEnabled(context: Context): Boolean =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) NotificationChecks.areEnabled(context) else true

        /**
         * The optional argument is URL-encoded as UTF-8 so reserved characters such as & or =
         * cannot break the route's query string; any exception thrown while encoding or navigating
         * is logged through AppLog and not rethrown.
         */
        @JvmStatic
        fun navigateToDialog(navigator: NavController, type: DialogsType, any: String?, options: NavOptions?) {
            try {
                val encryptedAny = when (any) {
                    null -> null
                    else -> URLEncoder.encode(any, StandardCharsets.UTF_8.toString())
                }
                navigator.navigate("dialogs_route?type=$type&any=$encryptedAny", options)
            } catch (e: Exception) {
                AppLog.shared.error(e)
            }
        }

        /**
         * LaunchedEffect is keyed on the owner, so onAction runs once per owner, is cancelled and
         * restarted when the owner changes, and is cancelled when it leaves composition; with a
         * null owner nothing is launched.
         */
        @JvmStatic
        @Composable
        fun bindActionHandler(owner: LifecycleOwner?, onAction: suspend (LifecycleOwner) -> Unit) {
            if (owner != null) {
                LaunchedEffect(owner) {
                    onAction(owner)
                }
            }
        }

        /**
         * Compares the priority of the given level with that of level 4; the log helpers pass
         * fixed levels to decide whether their message is written.
         */
        @JvmStatic
        fun isLoggable(level: Int): Boolean = LogLevels.priorityOf(level) <= LogLevels.priorityOf(4)

        // Scrambles the bits of a hash code with the Murmur3 mixing constants.
        @JvmStatic
        fun hashInt(input: Int): Int {
            val k = (input * -862048943).rotateLeft(15)
            return k * 461845907
        }

        /**
         * A null value hashes as 0, and hashInt(0) is 0 because both multiplications and the
         * rotation keep zero at zero.
         */
        @JvmStatic
        fun hashAny(e: Any?): Int = hashInt(e?.hashCode() ?: 0)

        /**
         * The throwable prints its full trace into a StringWriter through a PrintWriter, and the
         * accumulated text is returned.
         */
        @JvmStatic
        inline fun stackTraceToString(e: Exception): String {
            val sw = StringWriter()
            val pw = PrintWriter(sw)
            (e as java.lang.Throwable).printStackTrace(pw)
            return sw.toString()
        }

        /**
         * Polymorphic descriptors map to POLY_OBJ and lists to LIST, and any kind that is not a
         * list or map falls to OBJ. A map depends on its key, resolved first so that inline and
         * contextual keys are judged by their underlying descriptor; a value class that wraps a
         * String key is therefore treated as a primitive key and gives MAP.
         */
        @JvmStatic
        fun getJsonKind(desc: SerialDescriptor, ctx: DecodingContext): JsonKind {
            return when (desc.kind) {
                is PolymorphicKind -> JsonKind.POLY_OBJ
                kotlinx.serialization.descriptors.StructureKind.LIST -> JsonKind.LIST
                kotlinx.serialization.descriptors.StructureKind.MAP -> {
                    val keyDesc = resolveInlineDescriptor(ctx.module, desc.elementDescriptor(0))
                    when (keyDesc.kind) {
                        is PrimitiveKind, kotlinx.serialization.descriptors.SerialKind.ENUM -> JsonKind.MAP
                        else -> {
                            // Keys that are not primitive or enum are only allowed as structured
                            // keys, encoded as a list of key and value pairs; otherwise decoding
                            // fails.
                            if (ctx.config.allowStructuredMapKeys) JsonKind.LIST
                            else throw SerialErrors.unsupported(keyDesc)
                        }
                    }
                }
                else -> JsonKind.OBJ
            }
        }

        /**
         * Each pair becomes first=second through string templates, and the pairs are joined with
         * &; the pairs ("a", 1) and ("b", null) give the query a=1&b=null, and no pairs leave an
         * empty query after the question mark.
         */
        @JvmStatic
        fun buildDeepLink(path: DeepLinkTarget, vararg queryParams: Pair<String, Any?>): String {
            val p = queryParams.joinToString("&") { "${it.first}=${it.second}" }
            return "de_boat_standardDefault://${path.destination}?$p"
        }

        /**
         * Writes only when logging is enabled, level 5 passes isLoggable and the message is not
         * empty; the other log helpers follow the same three checks with their own levels.
         */
        @JvmStatic
        inline fun logVerbose(message: String) {
            if (loggingEnabled && isLoggable(5) && message.isNotEmpty()) {
                Log.v("BranchSDK", message)
            }
        }

        @JvmStatic
        inline fun logWarning(message: String) {
            if (loggingEnabled && isLoggable(2) && message.isNotEmpty()) {
                Log.w("BranchSDK", message)
            }
        }

        /**
         * The colors and icon are chosen together: a null result gives default colors and no icon,
         * a true result shows the correct icon, and a false result shows an incorrect icon. Only
         * the disabled color slots are overridden, so the positive and negative coloring appears
         * only while enabled is false. For result false and checked false, the unchecked slots are
         * painted negative with the incorrect icon.
         */
        @JvmStatic
        @Composable
        fun AnswerSwitch(checked: Boolean, enabled: Boolean, result: Boolean?, onCheckedChange: ((Boolean) -> Unit)?) {
            val (colors, icon) = if (result != null) {
                if (result) {
                    if (checked) {
                        SwitchDefaults.colors().copy(
                            disabledCheckedThumbColor = AppTheme.colors.positive,
                            disabledCheckedTrackColor = Color.Transparent,
                            disabledCheckedBorderColor = AppTheme.colors.positive,
                            disabledCheckedIconColor = AppTheme.colors.onPositive
                        ) to ArrowBackIcons.correct
                    } else {
                        // A correct answer that was left unchecked keeps the default colors but
                        // still shows the correct icon.
                        SwitchDefaults.colors() to ArrowBackIcons.correct
                    }
                } else {
                    if (checked) {
                        SwitchDefaults.colors().copy(
                            disabledCheckedThumbColor = AppTheme.colors.negative,
                            disabledCheckedTrackColor = Color.Transparent,
                            disabledCheckedBorderColor = AppTheme.colors.negative,
                            disabledCheckedIconColor = AppTheme.colors.onNegative
                        ) to ArrowBackIcons.incorrectChecked
                    } else {
                        SwitchDefaults.colors().copy(
                            disabledUncheckedThumbColor = AppTheme.colors.negative,
                            disabledUncheckedTrackColor = Color.Transparent,
                            disabledUncheckedBorderColor = AppTheme.colors.negative,
                            disabledUncheckedIconColor = AppTheme.colors.onNegative
                        ) to ArrowBackIcons.incorrect
                    }
                }
            } else {
                SwitchDefaults.colors() to null
            }
            Switch(
                checked = checked,
                onCheckedChange = onCheckedChange,
                thumbContent = {
                    if (icon != null) {
                        Icon(imageVector = icon, contentDescription = null)
                    }
                },
                enabled = enabled,
                colors = colors
            )
        }

        /**
         * Appends count question marks separated by commas, so a count of 3 adds "?,?,?" and a
         * count of 0 or less adds nothing.
         */
        @JvmStatic
        fun appendPlaceholders(builder: StringBuilder, count: Int) {
            for (i in 0 until count) {
                builder.append("?")
                if (i < count - 1) {
                    builder.append(",")
                }
            }
        }

        /**
         * A negative index gets the "must not be negative" message before size is checked, so a
         * negative size throws only when the index is not negative; otherwise the "greater than
         * size" message is built.
         */
        @JvmStatic
        fun badPositionIndex(index: Int, size: Int, desc: String): String {
            if (index < 0) {
                return StringFormats.lenientFormat("%s (%s) must not be negative", desc, index)
            }
            if (size < 0) {
                throw IllegalArgumentException("negative size: $size")
            }
            return StringFormats.lenientFormat("%s (%s) must not be greater than size (%s)", desc, index, size)
        }

        // Returns the earliest time the work may run next, or Long.MAX_VALUE when it has none.
        @JvmStatic
        fun calculateNextRunTime(
            isBackedOff: Boolean,
            runAttemptCount: Int,
            backoffPolicy: Int,
            backoffDelay: Long,
            lastEnqueueTime: Long,
            periodCount: Int,
            isPeriodic: Boolean,
            initialDelay: Long,
            flexDuration: Long,
            intervalDuration: Long,
            scheduleOverride: Long
        ): Long {
            // With backoff, policy 2 grows linearly and any other policy doubles per attempt
            // through scalb: for a delay of 10000 and 3 attempts, linear gives 30000 and doubling
            // gives 10000 times 2 squared, 40000. The delay is capped at 18000000 before
            // lastEnqueueTime is added.
            var nextRunTime = Long.MAX_VALUE
            // A schedule override applies only to periodic work; after the first period it is
            // raised to at least lastEnqueueTime plus 900000, so with lastEnqueueTime 0 an
            // override of 500000 becomes 900000.
            if (scheduleOverride != Long.MAX_VALUE && isPeriodic) {
                if (periodCount != 0) {
                    val earliest = 900000L + lastEnqueueTime
                    if (scheduleOverride < earliest) {
                        return earliest
                    }
                }
                return scheduleOverride
            }
            if (isBackedOff) {
                val delay = if (backoffPolicy == 2) {
                    runAttemptCount * backoffDelay
                } else {
                    Math.scalb(backoffDelay.toFloat(), runAttemptCount - 1).toLong()
                }
                nextRunTime = delay.coerceAtMost(18000000L) + lastEnqueueTime
            } else if (isPeriodic) {
                // The first period starts after initialDelay and later ones after a full interval;
                // on the first period with a shorter flex the start moves to the flex window, so
                // an interval of 3600000, a flex of 900000 and a base of 0 give 2700000.
                val base = if (periodCount == 0) lastEnqueueTime + initialDelay else lastEnqueueTime + intervalDuration
                nextRunTime = if (flexDuration != intervalDuration && periodCount == 0) {
                    intervalDuration - flexDuration + base
                } else {
                    base
                }
            } else if (lastEnqueueTime != -1L) {
                nextRunTime = lastEnqueueTime + initialDelay
            }
            return nextRunTime
        }

        // Expands panes in role order until the maximum is reached; the navigator's current pane is always expanded.
        @JvmStatic
        fun calculatePaneVisibility(maxExpanded: Int, state: PaneScaffoldState, navigator: PaneNavigator?): PaneVisibility {
            // The navigator's current pane is counted up front, so its own branch does not
            // increment the count. With maxExpanded 2 and Tertiary current, Primary takes the
            // second slot, Secondary is hidden and Tertiary stays expanded; with a null navigator
            // and maxExpanded 1, only Primary is expanded.
            var expandedCount = if (navigator != null) 1 else 0
            val primary = if (PaneRole.Primary != navigator?.currentRole) {
                if (expandedCount >= maxExpanded) {
                    state.strategyFor(PaneRole.Primary)
                    "Hidden"
                } else {
                    expandedCount++
                    "Expanded"
                }
            } else {
                "Expanded"
            }
            val secondary = if (PaneRole.Secondary != navigator?.currentRole) {
                if (expandedCount >= maxExpanded) {
                    state.strategyFor(PaneRole.Secondary)
                    "Hidden"
                } else {
                    expandedCount++
                    "Expanded"
                }
            } else {
                "Expanded"
            }
            val tertiary = if (PaneRole.Tertiary == navigator?.currentRole || expandedCount < maxExpanded) {
                "Expanded"
            } else {
                state.strategyFor(PaneRole.Tertiary)
                "Hidden"
            }
            return PaneVisibility(primary, secondary, tertiary)
        }

        /**
         * Descriptors that are neither contextual nor inline are returned as they are.
         */
        @JvmStatic
        fun resolveInlineDescriptor(module: SerializersModule, desc: SerialDescriptor): SerialDescriptor {
            var result = desc
            // A contextual descriptor is replaced by its looked-up descriptor, resolved in turn, and
            // kept as it is when none is found. Inline descriptors are unwrapped recursively to
            // their first element.
            if (result.kind == kotlinx.serialization.descriptors.SerialKind.CONTEXTUAL) {
                ContextualLookup.lookup(module, result)?.let { result = resolveInlineDescriptor(module, it) }
            } else if (result.isInline) {
                result = resolveInlineDescriptor(module, result.elementDescriptor(0))
            }
            return result
        }

        /**
         * Throws without a message; the overload below adds a formatted message.
         */
        @JvmStatic
        fun checkArgument(expression: Boolean) {
            if (!expression) {
                throw IllegalArgumentException()
            }
        }

        /**
         * The message is formatted only when the check fails, so a passing call does no string
         * work.
         */
        @JvmStatic
        fun checkArgument(expression: Boolean, template: String, arg: Long) {
            if (!expression) {
                val message = StringFormats.lenientFormat(template, arg)
                throw IllegalArgumentException(message)
            }
        }

        /**
         * Valid indices run from 0 to size minus 1, so index 3 with size 3 fails and takes the
         * "must be less than size" template, while a negative index takes the "must not be
         * negative" template.
         */
        @JvmStatic
        fun checkElementIndex(index: Int, size: Int) {
            if (index >= 0 && index < size) {
                return
            }
            val message: String
            if (index >= 0) {
                if (size < 0) {
                    throw IllegalArgumentException("negative size: $size")
                }
                message = StringFormats.lenientFormat("%s (%s) must be less than size (%s)", "index", index, size)
            } else {
                message = StringFormats.lenientFormat("%s (%s) must not be negative", "index", index)
            }
            throw IndexOutOfBoundsException(message)
        }

        @JvmStatic
        fun checkNotNull(reference: Any?, message: String) {
            if (reference == null) {
                throw NullPointerException(message)
            }
        }

        /**
         * A position may equal size, unlike an element index, so index 3 with size 3 passes and
         * only 4 or more, or a negative index, throws.
         */
        @JvmStatic
        fun checkPositionIndex(index: Int, size: Int) {
            if (index < 0 || index > size) {
                throw IndexOutOfBoundsException(badPositionIndex(index, size, "index"))
            }
        }

        /**
         * The first bad value found picks the message: an out-of-range start first, then an
         * out-of-range end, and only when both lie in range the reversed-order message; start 4,
         * end 2, size 5 gives the end-before-start message.
         */
        @JvmStatic
        fun checkPositionIndexes(start: Int, end: Int, size: Int) {
            if (start < 0 || end < start || end > size) {
                val message = if (start >= 0 && start <= size) {
                    if (end >= 0 && end <= size) {
                        StringFormats.lenientFormat("end index (%s) must not be less than start index (%s)", end, start)
                    } else {
                        badPositionIndex(end, size, "end index")
                    }
                } else {
                    badPositionIndex(start, size, "start index")
                }
                throw IndexOutOfBoundsException(message)
            }
        }

        @JvmStatic
        fun checkState(expression: Boolean, message: String) {
            if (!expression) {
                throw IllegalStateException(message)
            }
        }

        /**
         * Unlike the other log helpers it accepts null, which is skipped in the same way as an
         * empty message.
         */
        @JvmStatic
        inline fun logDebug(message: String?) {
            if (loggingEnabled && isLoggable(4) && !message.isNullOrEmpty()) {
                Log.d("BranchSDK", message)
            }
        }

        @JvmStatic
        inline fun logError(message: String) {
            if (loggingEnabled && isLoggable(1) && message.isNotEmpty()) {
                Log.e("BranchSDK", message)
            }
        }

        @JvmStatic
        fun intsEqual(i1: Int, i2: Int): Boolean = i1 == i2

        /**
         * The value from floatingModulo is scaled by 10000, its magnitude is rounded with halves
         * going up, the sign is restored and the result is divided by 10000, keeping four
         * decimals. For 6.0 and 4.0, floatingModulo gives 2.0, which scales to 20000 and returns
         * 2.0.
         */
        @JvmStatic
        fun roundToPrecision(doubleNum: Double, precision: Double): Double {
            val power = 10.0.pow(-5)
            val adjustedValue = floatingModulo(doubleNum, precision, power) * 10.0.pow(4.0).toFloat()
            return adjustedValue.absoluteValue.let {
                if (it % 1.0 >= 0.5) ceil(it) else floor(it)
            } * adjustedValue.sign / 10.0.pow(4.0).toFloat()
        }

        /**
         * A divisor smaller than the threshold ends the recursion and returns the dividend as the
         * result, which is also what two zero arguments return.
         */
        @JvmStatic
        fun floatingModulo(dividend: Double, divisor: Double, threshold: Double): Double {
            return when {
                // Swapping the arguments keeps the dividend the larger value in magnitude. Each
                // step then recurses on (divisor, remainder), like Euclid's algorithm, until the
                // divisor falls below the threshold.
                abs(dividend) < abs(divisor) -> floatingModulo(divisor, dividend, threshold)
                abs(divisor) < threshold -> dividend
                else -> {
                    // For 6.0 and 4.0 the remainder is 6 minus 1 times 4, which is 2; the next
                    // call on 4 and 2 leaves 0, and the call on 2 and 0 returns 2.0.
                    val d = dividend - floor(dividend / divisor) * divisor
                    floatingModulo(divisor, d, threshold)
                }
            }
        }
    }
}
