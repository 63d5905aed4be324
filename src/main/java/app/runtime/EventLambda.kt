/*
 * Dispatches on kind to many small callbacks: Compose effects, layout and draw callbacks, click
 * and text-input handlers, and suspend calls that take the Continuation as their argument. Each
 * branch casts the captured slots p1 and p2 to the types its kind expects, so a mismatched kind
 * fails with ClassCastException on the first call. Kinds 0 and 2 return DisposeAction objects as
 * the DisposableEffect result. Kind 11 computes two brushes once per draw cache and hands them to
 * a new instance of kind 12, which paints them.
 */
package app.runtime

import android.app.Activity
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.config.AppSettings
import app.database.queries.QuestionDao
import app.database.queries.QuestionStore
import app.dialog.ReaderViewModel
import app.dialogargs.DialogArgs
import app.logging.AppLogHolder
import app.model.AnswerHl
import app.model.AnswerPair
import app.model.CategoryHl
import app.model.Teacher
import app.popups.UpdaterViewModel
import app.teacher.ui.TeacherResultUiState
import app.test.model.TestWithQuestions
import app.ui.QuestionViewModel
import app.config.SettingsProxy
import app.util.ResultKt
import app.voucher.voucherCodePattern
import handlers.AdRepository
import java.util.Locale
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlin.math.tan

internal class EventLambda(
    val p1: Any?,
    val kind: Int,
    val p2: Any?,
): Function1<Any?, Any?> {

    /**
     * Takes p2 first and the state second, then reorders them into the primary (p1, kind, p2)
     * order.
     */
    constructor(p2: Any?, p1: MutableState<*>, kind: Int) : this(p1, kind, p2)

    override operator fun invoke(a: Any?): Any? = when (kind) {
        // DisposableEffect for the ad view; disposal is handled by DisposeAction
        0 -> {
            @Suppress("UNCHECKED_CAST")
            val adView = p1 as MutableState<View?>
            val adRepository = p2 as AdRepository
            val disposableEffectScope = a as DisposableEffectScope
            // The effect scope is only cast. The returned DisposeAction receives the view state,
            // the selector 0 and the repository.
            DisposeAction(adView, 0, adRepository)
        }

        // Set the dp height once the first non-zero height is measured
        1 -> {
            val intSize = a as IntSize
            val density = p2 as Density
            @Suppress("UNCHECKED_CAST")
            val mutableState =
                p1 as MutableState<Dp>
            // Only the first non-zero measurement is kept, and later sizes are ignored. A zero
            // height leaves the state at 0.dp, so the next measurement tries again. Example: 300
            // px at density 2.0 gives 150.dp.
            if (mutableState.value == 0.dp) {
                val height = intSize.height
                if (height > 0) {
                    val dp = with(density) { height.toDp() }
                    mutableState.value = dp
                }
            }
            Unit
        }

        // DisposableEffect: report the current destination and listen for changes; disposal via DisposeAction
        2 -> {
            val navController = p2 as NavController
            @Suppress("UNCHECKED_CAST")
            val onDestinationChanged = p1 as (Any?) -> Unit
            val disposableEffectScope = a as DisposableEffectScope
            // The current destination, which NavController may report as null, is delivered at
            // once. The listener then reports every later change.
            onDestinationChanged(navController.currentDestination)
            val listener = NavController.OnDestinationChangedListener { _, dest, _ ->
                onDestinationChanged(dest)
            }
            navController.addOnDestinationChangedListener(listener)
            // The same listener instance that was registered is passed on, so disposal works with
            // exactly that object.
            DisposeAction(navController, 1, listener)
        }

        // onCheckedChange — emit AnswerPair(code, checked, null)
        3 -> {
            val checked = a as Boolean
            @Suppress("UNCHECKED_CAST")
            val onCheckedChange =
                p1 as (Any?) -> Unit
            val answer1 = p2 as AnswerHl
            onCheckedChange(AnswerPair(answer1.answer.code, checked, null))
            Unit
        }

        // Category click -> onClick(code, questionCount ?: 0)
        4 -> {
            val questionCount = a as Int?
            @Suppress("UNCHECKED_CAST")
            val onClick =
                p1 as (Any?, Int) -> Unit
            val category = p2 as CategoryHl
            // A null count is sent as 0.
            onClick(category.category.code, questionCount ?: 0)
            Unit
        }

        // Suspend call: saves the results list
        5 -> {
            val q = a as Continuation<*>
            val questionDao = p1 as QuestionStore
            val results = p2 as ArrayList<*>
            // The Continuation goes in as the last argument, and this branch returns whatever that
            // call returns.
            SettingsProxy.saveResults(questionDao, results, q)
        }

        // Suspend call with the test and its questions
        6 -> {
            val q = a as Continuation<*>
            val questionDao = p1 as QuestionDao
            val test1 = p2 as TestWithQuestions
            ResultKt.saveConfig(questionDao, test1, q)
        }

        // Custom dialog dismissed: pass the dialog code and the result to onDismiss
        7 -> {
            val result = a
            @Suppress("UNCHECKED_CAST")
            val onDismiss = p2 as (Any?, Any?) -> Unit
            @Suppress("UNCHECKED_CAST")
            val customDialogsArgs = p1 as MutableState<DialogArgs>
            // The state is read at dismissal time, so the code passed is that of the dialog
            // current at that moment.
            onDismiss(customDialogsArgs.value.code, result)
            Unit
        }

        // Update flow result: log the result code, then dismiss
        8 -> {
            val result = a as ActivityResult
            @Suppress("UNCHECKED_CAST")
            val onDismiss = p2 as () -> Unit
            val callBacks = p1 as UpdaterViewModel
            // OK and CANCELED get their own messages, and any other result is logged by its raw
            // code. In every case onDismiss follows.
            when (result.resultCode) {
                Activity.RESULT_OK -> {
                    AppLogHolder.log("UpdaterState: result OK")
                }

                Activity.RESULT_CANCELED -> {
                    AppLogHolder.log("UpdaterState: result CANCELED")
                }

                else -> {
                    AppLogHolder.log("UpdaterState: " + result.resultCode)
                }
            }
            onDismiss()
            Unit
        }

        // Category click: when the callback accepts it, store the id under "category_id"
        9 -> {
            val itemId = a as String
            @Suppress("UNCHECKED_CAST")
            val onCategoryClickShowDetailPane =
                p1 as (Any?) -> Boolean
            // The callback decides the outcome. The id is logged under "category_id" only when it
            // returns true, and that same Boolean is returned to the caller.
            val r = onCategoryClickShowDetailPane(itemId)
            if (r) {
                val viewModel = p2 as ReaderViewModel
                viewModel.logger.log(itemId, "category_id")
            }
            r
        }

        // onAnswer { answerPair -> callbacks.onAnswer(questionCode, answerPair) }
        10 -> {
            val answerPair = a as AnswerPair
            val callbacks = p1 as QuestionViewModel
            val questionCode = p2 as String
            callbacks.onAnswer.invoke(questionCode, answerPair)
            Unit
        }

        // drawWithCache: two diagonal linear gradients drawn behind the content
        11 -> {
            val onDrawScope = a as CacheDrawScope
            @Suppress("UNCHECKED_CAST")
            val endColor = p1 as MutableState<Color>
            @Suppress("UNCHECKED_CAST")
            val colorState = p2 as MutableState<Color>
            with(onDrawScope) {
                // Horizontal shift across the full height for the given slant. Example: for a
                // height of 100, the tangent is about 0.1955, so distance is about 19.6.
                val distance = size.height * tan(Math.toRadians(11.06).toFloat())

                // The line runs from the top, half the distance right of centre, to the bottom,
                // half the distance left of it. Example: width 200 and distance 20 give a line
                // from (110, 0) to (90, 100).
                val offset = Offset((size.width) / 2 + distance / 2f, 0f)
                val v = Offset(size.width / 2 - distance / 2f, size.height)
                // An Unspecified color is drawn as Transparent rather than passed to the brush.
                val firstColor = if (endColor.value == Color.Unspecified) Color.Transparent
                else endColor.value
                // The first color fades out by 72.4% along the line. The second starts at 25.52%
                // and reaches full strength at the end, so the two overlap in the middle band.
                val brush1 = Brush.linearGradient(
                    0f to firstColor,
                    0.724f to Color.Transparent,
                    start = offset,
                    end = v
                )
                val secondColor = if (colorState.value == Color.Unspecified) Color.Transparent
                else colorState.value
                val brush2 = Brush.linearGradient(
                    0.2552f to Color.Transparent,
                    1.0f to secondColor,
                    start = offset,
                    end = v
                )
                // drawWithCache reuses these brushes for every draw until the size or a state read
                // here changes.
                onDrawBehind {
                    EventLambda(brush1, 12, brush2).invoke(this)
                }
            }
        }

        // onDrawBehind: fill with both gradients
        12 -> {
            val drawScope = a as DrawScope
            val brush1 = p1 as Brush
            val brush2 = p2 as Brush
            // The order matters: brush2 is painted over brush1.
            drawScope.drawRect(brush1)
            drawScope.drawRect(brush2)
            Unit
        }

        // Pass the captured float to the callback; the offset argument is not used
        13 -> {
            val offset = a as Offset
            val renderedWidthInPointRef = p2 as Ref.FloatRef
            @Suppress("UNCHECKED_CAST")
            val onDocWidthChanged = p1 as (Float) -> Unit
            // element is read at call time, so a value written to the ref after this lambda was
            // built is what gets delivered.
            onDocWidthChanged(renderedWidthInPointRef.element)
            Unit
        }

        // Cancellation handler: hands the value held by the second captured object to the first
        14 -> {
            // The throwable is cast but has no effect on what follows.
            val t = a as Throwable
            val owner = (p2 as hc.b_2).c
            (p1 as hc.c_2).i(owner)
            Unit
        }

        // Teacher code entered: open the matching web page
        15 -> {
            val code = a as String
            @Suppress("UNCHECKED_CAST")
            val onOpenWeb =
                p2 as (String) -> Unit
            @Suppress("UNCHECKED_CAST")
            val result = p1 as MutableState<TeacherResultUiState>
            // Only a Success state opens a page. In any other state the entered code is ignored.
            if (result.value is TeacherResultUiState.Success) {
                when (AppSettings.store.variant().ordinal) {
                    0 -> {
                        // Only "it" and "fr" get their own site, and every other language falls
                        // back to the default one. The code is appended as a path segment.
                        val language = Locale.getDefault().language
                        val url = when (language) {
                            "it" ->
                                "https://www.teachers-it.example/it/"

                            "fr" ->
                                "https://www.teachers-fr.example/fr/"

                            else ->
                                "https://www.teachers-de.example/de/"
                        } + "teacher/id/$code"
                        onOpenWeb(url)
                    }

                    1 -> {
                        val success = result.value as TeacherResultUiState.Success
                        // Takes the first teacher whose code matches exactly.
                        val teacher: Teacher? = success.teachers.firstOrNull { it.code == code }
                        // Prefix "https://" when the stored address has no scheme
                        val url = teacher?.website?.let {
                            if (!it.startsWith("http")) "https://$it" else it
                        } ?: ""
                        onOpenWeb(url)
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
            }
            Unit
        }

        // OutlinedTextField onValueChange
        else -> {
            val it = a as TextFieldValue
            @Suppress("UNCHECKED_CAST")
            val onKeyInputChanged =
                p2 as (String) -> Unit
            @Suppress("UNCHECKED_CAST")
            val key = p1 as MutableState<TextFieldValue>
            // Only a real text change goes through the pattern check. A change to selection or
            // composition alone stores the new value as is and does not call onKeyInputChanged.
            val old = key.value.text
            if (it.text != old) {
                val upper = it.text.uppercase()
                // When the uppercased text fails the pattern, the state keeps its previous text.
                // onKeyInputChanged then receives that unchanged previous text.
                if (voucherCodePattern.matches(upper)) {
                    key.value = TextFieldValue(
                        text = upper,
                        selection = it.selection
                    )
                }
                onKeyInputChanged(
                    key.value.text
                )
            } else {
                key.value = it
            }
            Unit
        }
    }
}
