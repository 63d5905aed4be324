/*
 * Packs four composable bodies into one Function3 class and picks the body by classId. Branch 0
 * shows the answer list for one question, branch 1 lays out a page column for a ReadyState or
 * EmptyState, branch 2 shows a question row, and any other classId shows the sheet buttons. The
 * secondary constructors fill the fields for branches 0 and 2, so the other two are reached only
 * through the primary constructor. Branches 0, 2 and the last reuse handler objects from
 * composer.G, and build and store new ones through composer.b0 only when an input check returns
 * true or G returns L0.l_2.a.
 */
package app.player.ui

import androidx.datastore.preferences.protobuf.c0_2
import com.google.android.gms.internal.measurement.S_2
import j0.i0_2
import app.model.AnswerState as AppLogger
import app.model.Question
import app.player.actions.ViewModelActions
import app.player.page.EmptyState
import app.player.page.PageState
import app.player.page.PageViews
import app.player.page.ReadyState
import app.player.state.QuestionViewModel
import app.questions.AnswerListSection
import app.questions.events.AnswerEvents
import app.sheet.SheetController
import app.sheet.SheetEvents
import app.sheet.SheetViewModel
import app.sheet.actions.ControllerEvents
import app.ui.components.QuestionRow
import app.ui.components.SheetButtons
import L0.*
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/**
 * content, callback, handler and data hold different things for each classId. Each branch casts
 * them to the types its constructor put there, so a classId that does not match the field contents
 * ends in a ClassCastException.
 */
class ComposeBlockLambda(
    val content: Any?,
    val callback: Any?,
    val handler: Any?,
    val data: Any?,
    val classId: Int,
) : Function3<Any?, Any?, Any?, Unit> {
    /**
     * Fills the fields for classId 0 in a different order from this parameter list: content =
     * viewModel, callback = questionCode, handler = label, data = logger.
     */
    constructor(
        viewModel: QuestionViewModel,
        questionCode: String,
        logger: AppLogger,
        label: String
    ) : this(
        viewModel,
        questionCode,
        label,
        logger,
        0
    )

    /**
     * Fills the fields for classId 2 with callback = questionCode, handler = value and data =
     * onChange, so value and questionCode swap places against this parameter list.
     */
    constructor(
        question: Question,
        value: Function1<*, *>,
        questionCode: String,
        onChange: Function1<*, *>
    ) : this(
        question,
        questionCode,
        value,
        onChange,
        2
    )

    @Suppress("UNCHECKED_CAST")
    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?) {
        when (classId) {
            0 -> {
                val composer = composerArg as L0.p_2
                val int = (changedArg as Number).toInt()
                // Worked skip check: changedArg 16 gives 16 and 0x11 = 16, so composer.L() runs
                // instead of the body when composer.x() is true. Values 17 or 0 give 17 and 0, so
                // the body runs.
                if ((int and 0x11) == 16 && composer.x()) {
                    composer.L()
                } else {
                    val vm: QuestionViewModel = content as QuestionViewModel
                    val answerListFlow = vm.answerListFlow
                    val kc: String = callback as String
                    val collectAsState = Wa.a_2.m(answerListFlow.invoke(kc), composer)
                    // The answers come from answerListFlow(kc) read through Wa.a_2.m. When the
                    // answers list is empty, the branch emits nothing.
                    if (!collectAsState.value.answers.isEmpty()) {
                        val list = collectAsState.value.answers
                        val selected = collectAsState.value.replies
                        composer.R(-1677850987)
                        // Kotlin's infix or does not short-circuit, so composer.h(vm) and
                        // composer.f(kc) are both called every time. A new ViewModelActions is
                        // built only if either returns true or composer.G gave L0.l_2.a.
                        val changed = composer.h(vm) or composer.f(kc)
                        var selectAction = composer.G()
                        if (changed || selectAction == L0.l_2.a) {
                            selectAction = ViewModelActions(vm, 10, kc)
                            composer.b0(selectAction)
                        }
                        composer.p(false)
                        // handler carries the label string and data carries the logger, matching
                        // the first secondary constructor.
                        AnswerListSection.show(
                            list, selected, data as AppLogger, null, handler as String, false,
                            selectAction as Function1<Any?, Unit>, composer, 0, 40
                        )
                    }
                }
            }
            1 -> {
                val padding = receiver as i0_2
                val composer = composerArg as L0.p_2
                val int = (changedArg as Number).toInt()
                // Branch 1 fills in the low bits before the skip check. If neither bit 2 nor bit 4
                // is set, 4 or 2 is ORed in depending on composer.f(padding). For example, 16 with
                // f false gives 18, and 18 and 0x13 = 18, so the body is skipped when composer.x()
                // holds. 16 with f true gives 20, and 20 and 0x13 = 16, so the body renders.
                val dirty = if ((int and 6) == 0) {
                    int or (if (composer.f(padding)) 4 else 2)
                } else int
                if ((dirty and 0x13) == 18 && composer.x()) {
                    composer.L()
                } else {
                    val modifier = androidx.compose.foundation.layout.b_2.f(
                        androidx.compose.foundation.layout.d_2.a, padding
                    )
                    val measurePolicy = j0.w_2.a(j0.n_2.c, Y0.b_2.k0, composer, 0)
                    val keyHash = L0.r_2.J(composer)
                    val localMap = composer.m()
                    val materializedModifier = S_2.A(composer, modifier)
                    val factory = x1.j.b
                    // Emits the column node: create it when inserting, otherwise reuse it.
                    composer.V()
                    if (composer.O) composer.l(factory)
                    else composer.e0()
                    // The measure policy, local map and materialized modifier each go to L0.r_2.a0
                    // with their own x1.j setter. keyHash goes through B2.a_2.C only when
                    // composer.O is set or the value from composer.G differs.
                    L0.r_2.a0(composer, measurePolicy, x1.j.f)
                    L0.r_2.a0(composer, localMap, x1.j.e)
                    val setKeyHash = x1.j.g
                    if (composer.O || composer.G() != keyHash) {
                        B2.a_2.C(keyHash, composer, keyHash, setKeyHash)
                    }
                    L0.r_2.a0(composer, materializedModifier, x1.j.d)
                    // content must be a PageState here. ReadyState passes its dataUrls, boxColor
                    // and adImages together with the two Function1 values held in callback and
                    // handler.
                    val math = content as PageState
                    when (math) {
                        is ReadyState -> {
                            composer.R(1738487735)
                            PageViews.ReadyPage(
                                math.dataUrls, math.boxColor, math.adImages,
                                callback as Function1<*, *>, handler as Function1<*, *>,
                                composer, 0
                            )
                            composer.p(false)
                        }

                        else -> {
                            // Any PageState other than ReadyState or EmptyState ends in a throw.
                            // EmptyState uses data cast to Y0.o_2.
                            if (math != EmptyState) throw (c0_2.M(1718646895, composer, false))
                            composer.R(1718660738)
                            PageViews.EmptyPage(data as Y0.o_2, composer, 0)
                            composer.p(false)
                        }
                    }
                    // Both page paths reach this composer.p(true) after their own R and p(false)
                    // pair.
                    composer.p(true)
                }
            }
            2 -> {
                val composer = composerArg as L0.p_2
                val int = (changedArg as Number).toInt()
                if ((int and 0x11) == 16 && composer.x()) {
                    composer.L()
                } else {
                    composer.R(981784592)
                    val onAnswer = handler as Function1<*, *>
                    // The AnswerEvents handler depends on onAnswer, questionCode and onChange. All
                    // three composer.f checks are made, and any true result, or L0.l_2.a from
                    // composer.G, builds a new AnswerEvents.
                    val handlerChanged = composer.f(onAnswer)
                    val questionCode = callback as String
                    val codeChanged = handlerChanged or composer.f(questionCode)
                    val onChange = data as Function1<*, *>
                    val changed = codeChanged or composer.f(onChange)
                    var action = composer.G()
                    if (changed || action == L0.l_2.a) {
                        action = AnswerEvents(10, onAnswer, questionCode, onChange)
                        composer.b0(action)
                    }
                    composer.p(false)
                    // QuestionRow receives content as the Question and the handler built above.
                    // The other slots get null or false.
                    QuestionRow.show(
                        content as Question,
                        null,
                        action as Function1<Any?, Unit>,
                        null,
                        false,
                        composer,
                        0,
                    )
                }
            }
            else -> {
                val composer = composerArg as L0.p_2
                val int = (changedArg as Number).toInt()
                if ((int and 0x11) == 16 && composer.x()) {
                    composer.L()
                } else {
                    val sheetState = content as SheetState
                    // hidden is true only when the value held in sheetState.c.h is the
                    // SheetValue.Hidden entry itself, compared by identity.
                    val hidden = (sheetState.c.h as MutableState<Any?>).value === SheetValue.Hidden
                    composer.R(-1726879127)
                    val scope = callback as CoroutineScope
                    val scopeChanged = composer.h(scope)
                    val viewModel = handler as SheetViewModel
                    // The dismiss handler depends on scope, viewModel and sheetState, but the
                    // controller handler below depends only on controller. A change in sheetState
                    // therefore rebuilds SheetEvents and leaves the ControllerEvents object as it
                    // was.
                    val changed = scopeChanged or composer.h(viewModel) or composer.f(sheetState)
                    var dismissAction = composer.G()
                    val empty = L0.l_2.a
                    if (changed || dismissAction === empty) {
                        dismissAction = SheetEvents(scope, viewModel, sheetState, 1)
                        composer.b0(dismissAction)
                    }
                    val onDismiss = dismissAction as Function0<Unit>
                    composer.p(false)
                    composer.R(-1726881854)
                    val controller = data as SheetController
                    val controllerChanged = composer.f(controller)
                    var controllerAction = composer.G()
                    if (controllerChanged || controllerAction === empty) {
                        controllerAction = ControllerEvents(controller, 7)
                        composer.b0(controllerAction)
                    }
                    val onAction = controllerAction as Function0<Unit>
                    composer.p(false)
                    // Both handlers reach SheetButtons as Function0 values, together with the
                    // hidden flag computed above.
                    SheetButtons.show(
                        onDismiss,
                        onAction,
                        hidden,
                        composer,
                        0,
                    )
                }
            }
        }
    }
}
