/*
 * Renders one entry of an index-driven list, where kind chooses between two bodies. For kind 0,
 * the entry's type at the given index picks one of seven placeholder shapes, and one of those
 * types draws a day cell whose colour comes from a remembered fraction. Any other kind draws a
 * calendar icon for a Locale, with a remembered modifier callback. Both bodies first compute the
 * Compose dirty bits and skip the entry when nothing relevant changed. The constructor fields are
 * reinterpreted per kind, so the caller must pass matching types.
 */
package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.ui.Modifier
import app.language.CalendarIcons
import app.model.ButtonGroup as Availability
import app.theme.ThemeColors
import java.util.Locale
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function4

/**
 * For kind 0, days must be a DayRangeData and onDayClick a Function1. For any other kind, days
 * must be a List of Locale and onDayClick an L0.f0_2. A mismatch fails with ClassCastException at
 * the casts inside invoke.
 */
class DayListItem(
    val kind: Int,
    val dateFormatter: Function1<Any?, Any?>,
    val days: Any,
    val onDayClick: Any,
) : Function4<Any?, Any?, Any?, Any?, Any> {
    /**
     * p1 is never read, p2 is the entry index, p3 the Composer and p4 the incoming flag bits. The
     * result is always Unit.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any {
        val index = (p2 as Number).toInt()
        val composer = p3 as Composer
        val flags = (p4 as Number).toInt()
        when (kind) {
            0 -> {
                // Skips the item when its index has not changed
                val dirty = if ((flags and 0x30) == 0) flags or (if (composer.changed(index)) 32 else 16) else flags
                // Worked example: flags 0x80 with an unchanged index gives dirty 0x80 or 16 =
                // 0x90, and 0x90 and 0x91 = 144, so a skipping composer jumps to the group end. If
                // the index changed, dirty becomes 0xA0, the test fails, and the body runs.
                if ((dirty and 0x91) == 144 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val range = days as DayRangeData
                    // Each branch opens its own replace group and closes it before leaving, so a
                    // different type at the same index replaces the slot content rather than
                    // reusing it. Every start must be matched by an end, or the composition
                    // breaks. Ordinals above 6 reach the else branch.
                    when ((range.typeList[index]).ordinal) {
                        0 -> {
                            composer.startReplaceGroup(-1047386019)
                            // Type 0 draws an empty placeholder in iconColor, with no content
                            // lambda and a zero third argument.
                            PlaceholderComponents.iconPlaceholder(
                                null,
                                PlaceholderComponents.shimmerColors(composer).iconColor,
                                0L,
                                false,
                                null,
                                composer,
                                3072,
                                21,
                            )
                            composer.endReplaceGroup()
                        }
                        1 -> {
                            composer.startReplaceGroup(-1047222370)
                            val colors0 = PlaceholderComponents.shimmerColors(composer)
                            val titleContent = ComposableSingletons.titleContent
                            val width0 = colors0.titleColor
                            // Types 1 and 3 share this shape: colour from shimmerColors, zero
                            // background, flag true and a fixed composable from
                            // ComposableSingletons. Only the colour and content differ.
                            PlaceholderComponents.iconPlaceholder(
                                null,
                                width0,
                                0L,
                                true,
                                titleContent,
                                composer,
                                27648,
                                5,
                            )
                            composer.endReplaceGroup()
                        }
                        2 -> {
                            composer.startReplaceGroup(-1046871791)
                            val colors = PlaceholderComponents.shimmerColors(composer)
                            val colors2 = PlaceholderComponents.shimmerColors(composer)
                            val subtitleContent = ComposableSingletons.subtitleContent
                            val background = colors2.subtitleBackground
                            // Unlike types 1 and 3, this passes subtitleBackground as the third
                            // argument and mask 1 instead of 5.
                            PlaceholderComponents.iconPlaceholder(
                                null,
                                colors.subtitleColor,
                                background,
                                true,
                                subtitleContent,
                                composer,
                                27648,
                                1,
                            )
                            composer.endReplaceGroup()
                        }
                        3 -> {
                            composer.startReplaceGroup(-1046450594)
                            val colors = PlaceholderComponents.shimmerColors(composer)
                            val dividerContent = ComposableSingletons.dividerContent
                            val width = colors.dividerColor
                            PlaceholderComponents.iconPlaceholder(
                                null,
                                width,
                                0L,
                                true,
                                dividerContent,
                                composer,
                                27648,
                                5,
                            )
                            composer.endReplaceGroup()
                        }
                        4 -> {
                            composer.startReplaceGroup(-1045912372)
                            // typeList and dayList are read at the same index, so both must hold
                            // at least index + 1 entries.
                            val date = range.dayList[index]
                            composer.startReplaceGroup(-1280663041)
                            // The fraction is computed from dateFormatter only on the first
                            // composition of this slot. Later recompositions reuse the stored
                            // value, even if the date at this index changes, because no key is
                            // given.
                            var remembered = composer.rememberedValue()
                            if (remembered == Composer.Empty) {
                                remembered = mutableFloatStateOf((dateFormatter(date) as Number).toFloat())
                                composer.updateRememberedValue(remembered)
                            }
                            val fraction = remembered as MutableFloatState
                            composer.endReplaceGroup()
                            val fractionValue = fraction.floatValue
                            // The midpoint uses the selected colour, either side blends between two theme colours
                            val color: Long = if (fractionValue == 0.5f) {
                                composer.startReplaceGroup(-1280656819)
                                val colors = PlaceholderComponents.shimmerColors(composer)
                                composer.endReplaceGroup()
                                colors.selectedColor.value.toLong()
                            } else if (fractionValue < 0.5) {
                                composer.startReplaceGroup(-1280654628)
                                val blended = f1.O_2.v(
                                    ThemeColors.colors(composer).lowStart,
                                    ThemeColors.colors(composer).lowEnd,
                                    fractionValue,
                                )
                                composer.endReplaceGroup()
                                blended
                            } else {
                                composer.startReplaceGroup(-1280647432)
                                val blended = f1.O_2.v(
                                    ThemeColors.colors(composer).highStart,
                                    ThemeColors.colors(composer).highEnd,
                                    fractionValue,
                                )
                                composer.endReplaceGroup()
                                blended
                            }
                            PlaceholderComponents.iconPlaceholder(
                                null,
                                color,
                                0L,
                                false,
                                T0.g_2.b(1013230403, DayCellContent(onDayClick as Function1<*, *>, 0, date), composer),
                                composer,
                                24576,
                                13,
                            )
                            composer.endReplaceGroup()
                        }
                        5 -> {
                            composer.startReplaceGroup(-1046108292)
                            // Type 5 mirrors type 0, but uses footerColor.
                            PlaceholderComponents.iconPlaceholder(
                                null,
                                PlaceholderComponents.shimmerColors(composer).footerColor,
                                0L,
                                false,
                                null,
                                composer,
                                3072,
                                21,
                            )
                            composer.endReplaceGroup()
                        }
                        6 -> {
                            composer.startReplaceGroup(-1047604290)
                            val colors3 = PlaceholderComponents.shimmerColors(composer)
                            val colors4 = PlaceholderComponents.shimmerColors(composer)
                            // Type 6 uses footerBackground as the colour and footerColor as the
                            // third argument, with flag true and no content.
                            PlaceholderComponents.iconPlaceholder(
                                null,
                                colors3.footerBackground,
                                colors4.footerColor,
                                true,
                                null,
                                composer,
                                3072,
                                17,
                            )
                            composer.endReplaceGroup()
                        }
                        else -> {
                            // An unknown ordinal ends composition of this entry by throwing
                            // whatever c0_2.M returns.
                            throw androidx.datastore.preferences.protobuf.c0_2.M(-1280719613, composer, false)
                        }
                    }
                }
            }
            else -> {
                // Skips the item when its index has not changed
                val dirty = if ((flags and 0x30) == 0) flags or (if (composer.changed(index)) 32 else 16) else flags
                if ((dirty and 0x91) == 144 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = Modifier
                    composer.startReplaceGroup(-1074212171)
                    var remembered = composer.rememberedValue()
                    if (remembered == Composer.Empty) {
                        // The ScreenSlotColors callback is built once from onDayClick and 7, then
                        // reused. It is joined to a bare Modifier through a_2.d.
                        remembered = ScreenSlotColors(onDayClick as L0.f0_2<androidx.compose.ui.unit.IntSize>, 7)
                        composer.updateRememberedValue(remembered)
                    }
                    val composable = remembered as Function1<Any?, Any?>
                    composer.endReplaceGroup()
                    val itemModifier = androidx.compose.ui.layout.a_2.d(modifier, composable)
                    // Each Locale is shown with the AVAILABLE state, and dateFormatter is handed
                    // through unchanged.
                    CalendarIcons.calendarIcon(
                        (days as List<*>)[index] as Locale,
                        Availability.AVAILABLE,
                        itemModifier,
                        dateFormatter,
                        composer,
                        432,
                    )
                }
            }
        }
        return Unit
    }
}
