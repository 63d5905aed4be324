/*
 * Draws a column chart of shares with Vico in Compose. ColumnChart pushes the values into a
 * remembered model producer from a LaunchedEffect keyed on the content, and styles each series
 * from either the given colors or the Vico theme. The y range is capped at 1, and a horizontal
 * decoration marks the threshold with a pill-shaped label read from a string resource. The start
 * axis and the data labels both use the percent formatter, and the bottom axis labels each x
 * position as its place out of columnCount.
 */
package app.vico.column

import android.graphics.Typeface
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.strings.AppStrings
import app.learn.cards.Dimens
import com.patrykandpatrick.vico.compose.cartesian.CartesianChartHost
import com.patrykandpatrick.vico.compose.cartesian.axis.rememberAxisLabelComponent
import com.patrykandpatrick.vico.compose.cartesian.axis.rememberBottom
import com.patrykandpatrick.vico.compose.cartesian.axis.rememberStart
import com.patrykandpatrick.vico.compose.cartesian.layer.rememberColumnCartesianLayer
import com.patrykandpatrick.vico.compose.cartesian.rememberCartesianChart
import com.patrykandpatrick.vico.compose.common.component.rememberLineComponent
import com.patrykandpatrick.vico.compose.common.component.rememberShapeComponent
import com.patrykandpatrick.vico.compose.common.component.rememberTextComponent
import com.patrykandpatrick.vico.compose.common.fill
import com.patrykandpatrick.vico.compose.common.vicoTheme
import com.patrykandpatrick.vico.core.cartesian.axis.HorizontalAxis
import com.patrykandpatrick.vico.core.cartesian.axis.VerticalAxis
import com.patrykandpatrick.vico.core.cartesian.data.CartesianChartModelProducer
import com.patrykandpatrick.vico.core.cartesian.data.CartesianLayerRangeProvider
import com.patrykandpatrick.vico.core.cartesian.data.CartesianValueFormatter
import com.patrykandpatrick.vico.core.cartesian.data.columnSeries
import com.patrykandpatrick.vico.core.cartesian.decoration.HorizontalLine
import com.patrykandpatrick.vico.core.cartesian.layer.ColumnCartesianLayer
import com.patrykandpatrick.vico.core.common.Fill
import com.patrykandpatrick.vico.core.common.Insets as Dimensions
import com.patrykandpatrick.vico.core.common.component.LineComponent
import com.patrykandpatrick.vico.core.common.component.TextComponent
import com.patrykandpatrick.vico.core.common.shape.CorneredShape as Shape
import java.text.DecimalFormat

/**
 * String resource id passed to stringResource when building the threshold label text.
 */
val dataTestThresholdGoal: Int = AppStrings.core_data_test_treshold_goal

/**
 * Values are read as fractions, because the y range stops at 1 and labels are shown as
 * percentages. The colors are matched to series by their position in the list. columnCount is used
 * only for the bottom axis labels, and it defaults to the number of values.
 */
@Composable
fun ColumnChart(
    content: List<Number>,
    columnColors: ArrayList<Color>,
    modifier: Modifier,
    columnCount: Int = content.size,
    threshold: Float,
    cornerRadiusDp: Float = 8f,
    columnThicknessDp: Float = 12f,
    useThemeColors: Boolean,
    singleSeries: Boolean = false,
) {
    val modelProducer = remember { CartesianChartModelProducer() }
    // With one series, every column is drawn with the first component from the column provider.
    if (singleSeries) {
        LaunchedEffect(content) {
            modelProducer.runTransaction {
                columnSeries { series(content) }
            }
        }
    } else {
        LaunchedEffect(content) {
            modelProducer.runTransaction {
                columnSeries {
                    // Custom colors are applied per series, so every value gets its own series.
                    if (useThemeColors) series(content) else content.forEach { series(it) }
                }
            }
        }
    }
    // Remembered without keys, so a later change to cornerRadiusDp does not rebuild the shape.
    val shape = remember { Shape.rounded(topLeftDp = cornerRadiusDp, topRightDp = cornerRadiusDp) }
    // Declared as var because theme colors may replace it below. It is keyed only on columnColors,
    // so a change to columnThicknessDp alone keeps the old components.
    var columnProvider: ColumnCartesianLayer.ColumnProvider = remember(columnColors) {
        ColumnCartesianLayer.ColumnProvider.series(
            *columnColors.map { color ->
                LineComponent(Fill(color.toArgb()), columnThicknessDp, shape)
            }.toTypedArray(),
        )
    }
    // When theme colors are used, columnColors is ignored and the theme's default line components
    // set the thickness and shape.
    if (useThemeColors) {
        columnProvider = ColumnCartesianLayer.ColumnProvider.series(
            vicoTheme.columnCartesianLayerColors.map { color ->
                rememberLineComponent(fill = fill(color))
            },
        )
    }

    CartesianChartHost(
        chart = rememberCartesianChart(
            rememberColumnCartesianLayer(
                columnProvider = columnProvider,
                columnCollectionSpacing = Dimens.columnSpacing,
                dataLabelValueFormatter = rememberPercentValueFormatter(),
                // The shares run to 100 %, so the pass line shows above columns that stay below it.
                rangeProvider = remember { CartesianLayerRangeProvider.fixed(maxY = 1.0) },
            ),
            startAxis = VerticalAxis.rememberStart(
                label = rememberAxisLabel(),
                itemPlacer = remember { VerticalAxis.ItemPlacer.count({ 3 }) },
                valueFormatter = rememberPercentValueFormatter(),
            ),
            bottomAxis = HorizontalAxis.rememberBottom(
                label = rememberAxisLabel(),
                valueFormatter = remember(columnCount) {
                    // The x value is a zero-based index, so x = 0 with columnCount = 5 shows
                    // "1/5".
                    CartesianValueFormatter { _, value, _ -> "${value.toInt() + 1}/$columnCount" }
                },
                itemPlacer = remember {
                    // A spacing of 1 puts a label at every x step, and extra padding keeps the
                    // labels at both ends from being clipped.
                    HorizontalAxis.ItemPlacer.aligned(spacing = { 1 }, addExtremeLabelPadding = true)
                },
                guideline = null,
            ),
            decorations = listOf(rememberThresholdLine(threshold)),
        ),
        modelProducer = modelProducer,
        modifier = modifier,
    )
}

@Composable
private fun rememberThresholdLine(threshold: Float): HorizontalLine {
    // The line and the label background share the tertiary color, so the text uses onTertiary to
    // stay readable.
    val lineColor = MaterialTheme.colorScheme.tertiary
    // Uppercasing uses the default locale.
    val thresholdText = stringResource(dataTestThresholdGoal).uppercase()
    val line = rememberLineComponent(fill = fill(lineColor), thickness = 2.dp)
    val labelComponent = rememberTextComponent(
        color = MaterialTheme.colorScheme.onTertiary,
        background = rememberShapeComponent(fill = fill(lineColor), shape = Shape.Pill),
        padding = Dimensions(8f, 2f, 8f, 2f),
        margins = Dimensions(15f, -10f, 15f, -10f),
        typeface = Typeface.DEFAULT,
    )
    // Built on every composition, and the y lambda returns the threshold captured here, for
    // example 0.6 draws the line at the 60% mark.
    return HorizontalLine(
        y = { threshold.toDouble() },
        line = line,
        labelComponent = labelComponent,
        label = { thresholdText },
    )
}

/**
 * Shared by both axes, so axis text always uses onPrimaryContainer.
 */
@Composable
internal fun rememberAxisLabel(): TextComponent =
    rememberAxisLabelComponent(
        color = MaterialTheme.colorScheme.onPrimaryContainer,
        typeface = Typeface.DEFAULT,
    )

/**
 * The percent pattern multiplies by 100 and keeps up to two decimals, so 0.5 gives "50%" and
 * 0.12345 gives "12.35%". Negative values use the Unicode minus sign.
 */
@Composable
internal fun rememberPercentValueFormatter(): CartesianValueFormatter =
    remember { CartesianValueFormatter.decimal(DecimalFormat("#.##%;\u2212#.##%")) }
