/*
 * Builds the app's Material 3 theme and its extra colour set. Fixed light and dark extended
 * schemes feed appColors, which derives every AppColors entry from the extended families or from a
 * light/dark pair of fixed values. Both results are built once. AppTheme picks the Material scheme
 * from the brand, the dynamic colour setting and dark mode. It provides the matching AppColors
 * through LocalAppColors, which AppTheme.colors and appColors() read. Spacing is read through its
 * own composition local with an 8 dp default.
 */
package app.theme

import android.os.Build
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import quiz.scheme.ColorFamily
import quiz.scheme.ExtendedColorScheme

/** Which palette the app uses: its own, or the Android-styled one. */
enum class ThemeBrand { DEFAULT, ANDROID }

/** Whether the app is dark: as the system says, always light, or always dark. */
enum class DarkThemeConfig { FOLLOW_SYSTEM, LIGHT, DARK }

/**
 * The app's colors beyond Material's: answer states (from the extended scheme), test grades,
 * switches and locked content.
 */
@Immutable
class AppColors(
    val extended: ExtendedColorScheme,
    val positive: Color,
    val onPositive: Color,
    val negative: Color,
    val onNegative: Color,
    val neutral: Color,
    val onNeutral: Color,
    val neutralLight: Color,
    val pending: Color,
    val failed: Color,
    val bad: Color,
    val good: Color,
    val perfect: Color,
    val errorLight: Color,
    val onError: Color,
    val lockedContainer: Color,
    val onLockedContainer: Color,
    val accent: Color,
    val repetitionContainer: Color,
    val onRepetitionContainer: Color,
    val categoryContainer: Color,
    val onCategoryContainer: Color,
) {
    /**
     * These six getters read the extended scheme on each access instead of storing copies, so they
     * always match the families passed in.
     */
    val successLight: Color get() = extended.correct.colorContainer
    val onSuccess: Color get() = extended.correct.onColorContainer
    val incorrectLight: Color get() = extended.incorrect.colorContainer
    val onIncorrect: Color get() = extended.incorrect.onColorContainer
    val multipleCorrectLight: Color get() = extended.multipleCorrect.colorContainer
    val onMultipleCorrect: Color get() = extended.multipleCorrect.onColorContainer
}

/** The text color of each test grade, by the grade's ordinal: failed, bad, good, perfect. */
fun AppColors.gradeColors(): List<Color> = listOf(
    extended.incorrect.onColorContainer,
    extended.multipleIncorrect.onColorContainer,
    extended.multipleCorrect.onColorContainer,
    extended.correct.onColorContainer,
    onNeutral,
)

/**
 * Wraps four ARGB longs into a family in this order: colour, on-colour, container, on-container.
 */
private fun family(color: Long, onColor: Long, container: Long, onContainer: Long) =
    ColorFamily(Color(color), Color(onColor), Color(container), Color(onContainer))

/**
 * The light families. Each is used directly and also through AppColors, so a change here moves
 * answer states, grades and positive/negative colours together.
 */
private val lightExtended = ExtendedColorScheme(
    correct = family(0xFF2E7D32, 0xFFFFFFFF, 0xFFC8E6C9, 0xFF1B5E20),
    incorrect = family(0xFFC62828, 0xFFFFFFFF, 0xFFFFCDD2, 0xFFB71C1C),
    multipleIncorrect = family(0xFFEF6C00, 0xFFFFFFFF, 0xFFFFE0B2, 0xFFE65100),
    multipleCorrect = family(0xFF00838F, 0xFFFFFFFF, 0xFFB2EBF2, 0xFF006064),
)

/**
 * The dark counterparts, with the same four families in the same order.
 */
private val darkExtended = ExtendedColorScheme(
    correct = family(0xFF81C784, 0xFF003300, 0xFF1B5E20, 0xFFC8E6C9),
    incorrect = family(0xFFE57373, 0xFF410002, 0xFF8E0000, 0xFFFFCDD2),
    multipleIncorrect = family(0xFFFFB74D, 0xFF3E1F00, 0xFF8A3C00, 0xFFFFE0B2),
    multipleCorrect = family(0xFF4DD0E1, 0xFF00363D, 0xFF004F58, 0xFFB2EBF2),
)

/**
 * One builder serves both modes. Positive, negative and the grade colours come from the families:
 * failed, bad, good and perfect use the incorrect, multipleIncorrect, multipleCorrect and correct
 * containers. Every other entry picks one of two fixed values by dark. Neutral/onNeutral and the
 * repetition pair swap their two values between modes.
 */
private fun appColors(extended: ExtendedColorScheme, dark: Boolean) = AppColors(
    extended = extended,
    positive = extended.correct.color,
    onPositive = extended.correct.onColor,
    negative = extended.incorrect.color,
    onNegative = extended.incorrect.onColor,
    neutral = if (dark) Color(0xFF37474F) else Color(0xFFECEFF1),
    onNeutral = if (dark) Color(0xFFECEFF1) else Color(0xFF37474F),
    neutralLight = if (dark) Color(0xFF455A64) else Color(0xFFF5F7F8),
    pending = if (dark) Color(0xFFB0BEC5) else Color(0xFF607D8B),
    failed = extended.incorrect.colorContainer,
    bad = extended.multipleIncorrect.colorContainer,
    good = extended.multipleCorrect.colorContainer,
    perfect = extended.correct.colorContainer,
    errorLight = if (dark) Color(0xFF93000A) else Color(0xFFFFDAD6),
    onError = if (dark) Color(0xFFFFDAD6) else Color(0xFF410002),
    lockedContainer = if (dark) Color(0xFF424242) else Color(0xFFE0E0E0),
    onLockedContainer = if (dark) Color(0xFFBDBDBD) else Color(0xFF616161),
    accent = if (dark) Color(0xFFFFD54F) else Color(0xFFFFB300),
    repetitionContainer = if (dark) Color(0xFF4A3C00) else Color(0xFFFFF3C4),
    onRepetitionContainer = if (dark) Color(0xFFFFF3C4) else Color(0xFF4A3C00),
    categoryContainer = if (dark) Color(0xFF1A3A5C) else Color(0xFFD6E8FF),
    onCategoryContainer = if (dark) Color(0xFFD6E8FF) else Color(0xFF0D2A47),
)

/**
 * AppTheme only ever provides one of these two instances and never builds a new one.
 */
private val LightAppColors = appColors(lightExtended, dark = false)
private val DarkAppColors = appColors(darkExtended, dark = true)

/**
 * Colour roles not named here keep lightColorScheme's Material defaults.
 */
private val LightDefaultScheme = lightColorScheme(
    primary = Color(0xFF1565C0), onPrimary = Color(0xFFFFFFFF),
    primaryContainer = Color(0xFFD6E3FF), onPrimaryContainer = Color(0xFF001B3E),
    secondary = Color(0xFF555F71), tertiary = Color(0xFF6F5675),
)
/**
 * Roles not named here keep darkColorScheme's Material defaults.
 */
private val DarkDefaultScheme = darkColorScheme(
    primary = Color(0xFFA9C7FF), onPrimary = Color(0xFF002F65),
    primaryContainer = Color(0xFF00468E), onPrimaryContainer = Color(0xFFD6E3FF),
    secondary = Color(0xFFBDC7DC), tertiary = Color(0xFFDBBCE1),
)
/**
 * The Android brand sets only the primary roles; secondary and tertiary stay at the Material
 * defaults.
 */
private val LightAndroidScheme = lightColorScheme(
    primary = Color(0xFF2E6C00), onPrimary = Color(0xFFFFFFFF),
    primaryContainer = Color(0xFFADF77A), onPrimaryContainer = Color(0xFF0A2000),
)
/**
 * As in the light variant, only the primary roles differ from the Material defaults.
 */
private val DarkAndroidScheme = darkColorScheme(
    primary = Color(0xFF92DA61), onPrimary = Color(0xFF163800),
    primaryContainer = Color(0xFF215100), onPrimaryContainer = Color(0xFFADF77A),
)

/**
 * This is a static local, so its default applies outside AppTheme: reading colours there gives the
 * light set instead of failing. A change of the provided value recomposes everything below the
 * provider, and that value changes only with dark mode.
 */
val LocalAppColors = staticCompositionLocalOf { LightAppColors }

/** The app's theme values, read inside [AppTheme]. */
object AppTheme {
    /**
     * Returns whatever the nearest LocalAppColors provider supplies.
     */
    val colors: AppColors
        @Composable @ReadOnlyComposable get() = LocalAppColors.current
}

/** The app's colors in the current theme. */
@Composable
@ReadOnlyComposable
fun appColors(): AppColors = AppTheme.colors

/**
 * The app's theme: Material 3 with the app's (or the Android-styled) palette, or the wallpaper's
 * colors where the platform has them and [dynamicColor] asks for them, plus the app's own colors.
 */
@Composable
fun AppTheme(
    isDarkTheme: Boolean = isSystemInDarkTheme(),
    androidTheme: Boolean = false,
    dynamicColor: Boolean = false,
    content: @Composable () -> Unit,
) {
    // The order sets precedence: the Android brand beats dynamic colour, and dynamic colour
    // applies only on Android 12 (S) and later. For example, androidTheme false, dynamicColor true
    // and SDK 30 fall through to the default scheme.
    val colorScheme: ColorScheme = when {
        androidTheme -> if (isDarkTheme) DarkAndroidScheme else LightAndroidScheme
        dynamicColor && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> {
            // The dynamic schemes are built from the system palette through the context, so this
            // branch needs the composition's context.
            val context = LocalContext.current
            if (isDarkTheme) dynamicDarkColorScheme(context) else dynamicLightColorScheme(context)
        }
        else -> if (isDarkTheme) DarkDefaultScheme else LightDefaultScheme
    }
    // AppColors depend only on isDarkTheme, never on the brand or dynamic colour, so the extra
    // colours stay the same across palettes.
    CompositionLocalProvider(LocalAppColors provides if (isDarkTheme) DarkAppColors else LightAppColors) {
        MaterialTheme(colorScheme = colorScheme, content = content)
    }
}

/** The app's spacing: [inset] is the gap between a chip and the edge of what it sits on. */
@Immutable
class Spacing(val inset: Dp)

/**
 * AppTheme provides no other Spacing, so inside it this default is what spacing() returns.
 */
val LocalSpacing = staticCompositionLocalOf { Spacing(inset = 8.dp) }

/** The app's spacing in the current theme. */
@Composable
@ReadOnlyComposable
fun spacing(): Spacing = LocalSpacing.current
