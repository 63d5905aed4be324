/*
 * Turns one-argument calls into actions on a receiver object, choosing the action by kind. Each
 * kind casts this.receiver and the argument to the types it expects, so a kind paired with the
 * wrong receiver fails with ClassCastException when invoked. Most branches return Unit after
 * updating view model state or handing a job to Yb.A_2.u with the receiver's viewModelScope. Kind
 * 5 returns a pixel Float, kinds 10 and 11 return a d1.o_2 value, kind 15 returns a cached
 * StateFlow and the fallback branch returns whether a key event was consumed. Each secondary
 * constructor fixes kind 3, 13 or 5 for one receiver type.
 */
package app.main

import android.content.Context
import android.util.TypedValue
import android.view.FocusFinder
import android.view.KeyCharacterMap
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.viewModelScope
import app.analytics2.EventParam
import appbar.AppBarActionState
import app.checkout.CheckoutItem
import app.checkout.CheckoutOption
import app.db.tasks.QueryTask
import app.dialog.ApplyCheckoutItemJob
import app.dialog.ApplyCheckoutOptionJob
import app.dialog.DashboardViewModel
import app.dialog.ProfileViewModel
import app.dialog.ToggleDashboardFlagJob
import app.dialog.ToggleProfileFlagJob
import app.flow2.LocalRepository
import app.lesson.TestViewModel
import app.navigation2.PopBackStackAction
import app.navigation2.TopLevelDestination
import app.voucher.NotesViewModel
import app.notes.ReloadNotesJob
import app.onboarding.ui.ChangePageJob
import app.onboarding.ui.OnboardingViewModel
import app.search2.SaveRecentQuery
import app.search2.SearchViewModel
import app.teacher.ui.TeacherViewModel
import app.ui2.KeyEventTypeCompare
import app.ui5.NotificationHelper
import app.util.Dimensions
import com.google.firebase.analytics.ParametersBuilder
import kotlin.jvm.internal.Ref
import androidx.navigation.NavDestination
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.MutableStateFlow

class ReferenceAdapterLambda : kotlin.jvm.internal.j, Function1<Any?, Any?> {
    val kind: Int

    /**
     * Used by callers that pick kind themselves; the other arguments go to the superclass, in a
     * different order from this parameter list.
     */
    constructor(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, kind: Int) : super(arity, flags, owner, receiver, name, signature) {
        this.kind = kind
    }

    /**
     * Binds kind 3, so invoke writes the string argument into the helper's state under
     * "category_id".
     */
    constructor(helper: NotificationHelper) : super(1, 0, NotificationHelper::class.java, helper, "onCategorySelected", "onCategorySelected(Ljava/lang/String;)V") {
        kind = 3
    }

    /**
     * Binds kind 13, so invoke passes a possibly null Throwable to the handler's k.
     */
    constructor(handler: Yb.g0_2) : super(1, 0, Yb.g0_2::class.java, handler, "invoke", "invoke(Ljava/lang/Throwable;)V") {
        kind = 13
    }

    /**
     * Binds kind 5 with the context as receiver, so invoke converts an sp value to pixels.
     */
    constructor(context: Context) : super(1, 1, Dimensions::class.java, context, "spToPx", "spToPx(Landroid/content/Context;F)F") {
        kind = 5
    }

    override fun invoke(p: Any?): Any? {
        return when (kind) { 0 -> {
        val destination = p as NavDestination?
        val receiver = this.receiver as ScreenViewModel
        // currentRoute ends up null when there is no destination or its j is null; otherwise it
        // holds Wb.i_2.x0 applied to j and "?".
        var str: String? = null
        if (destination != null) {
            val route = destination.j
            if (route != null) { str = Wb.i_2.x0(route, "?") }
        }
        receiver.currentRoute = str
        // The job gets the raw j value, not the string just stored in currentRoute.
        val str2 = if (destination != null) destination.j else null
        Yb.A_2.u(receiver.viewModelScope, null, null, ResetLoadingFlagJob(str2, receiver, null), 3)
        Unit }
        // Kinds 1 and 2 behave the same: both navigate to the given top-level destination.
        1, 2 -> {
        val e = p as TopLevelDestination
        (this.receiver as AppNavigator).navigateTo(e)
        Unit }
        3 -> {
        val f = p as String?
        (this.receiver as NotificationHelper).state.d(f, "category_id")
        Unit }
        4 -> {
        val c = p as AppBarActionState
        (this.receiver as PopBackStackAction).onAppBarAction(c)
        Unit }
        5 -> {
        // Accepts any Number; for example 16 with a scaled density of 2 yields 32f.
        val floatValue = (p as Number).toFloat()
        val receiver = this.receiver as Context
        // unit 2 is scaled pixels (sp)
        TypedValue.applyDimension(2, floatValue, receiver.resources.displayMetrics) }
        6 -> {
        val booleanValue = p as Boolean
        val receiver = this.receiver as DashboardViewModel
        Yb.A_2.u(receiver.viewModelScope, null, null, ToggleDashboardFlagJob(receiver, booleanValue, null), 3)
        Unit }
        // Kinds 7 to 9 each hand a different job to the same ProfileViewModel scope; only the job
        // class and argument type differ.
        7 -> {
        val b = p as CheckoutItem
        val receiver = this.receiver as ProfileViewModel
        Yb.A_2.u(receiver.viewModelScope, null, null, ApplyCheckoutItemJob(receiver, b, null), 3)
        Unit }
        8 -> {
        val g = p as Boolean
        val receiver = this.receiver as ProfileViewModel
        Yb.A_2.u(receiver.viewModelScope, null, null, ToggleProfileFlagJob(receiver, g, null), 3)
        Unit }
        9 -> {
        val option = p as CheckoutOption
        val receiver = this.receiver as ProfileViewModel
        Yb.A_2.u(receiver.viewModelScope, null, null, ApplyCheckoutOptionJob(receiver, option, null), 3)
        Unit }
        10 -> {
        val direction = (p as d1.b_2).a
        val receiver = this.receiver as V1.n_2
        val view = V1.k_2.c(receiver)
        // A move is tried only when neither the view nor any of its children holds focus. The
        // result then depends on E4.A_2.M, given the view, the converted direction and the
        // rectangle from V1.k_2.b. A view that already holds focus gives d1.o_2.b directly.
        if (!view.isFocused && !view.hasFocus()) {
            val focusOwner = (x1.f_2.w(receiver) as y1.v_2).focusOwner
            val hostView = x1.f_2.w(receiver) as View
            if (E4.A_2.M(view, E4.A_2.R(direction), V1.k_2.b(focusOwner, hostView, view))) d1.o_2.b else d1.o_2.c
        } else {
            d1.o_2.b
        } }
        11 -> {
        val direction = (p as d1.b_2).a
        val receiver = this.receiver as V1.n_2
        val view = V1.k_2.c(receiver)
        // A view with no focus anywhere in its tree yields d1.o_2.b at once, with no focus change.
        if (!view.hasFocus()) { d1.o_2.b }
        else {
            val focusOwner = (x1.f_2.w(receiver) as y1.v_2).focusOwner
            val hostView = x1.f_2.w(receiver) as View
            if (view is ViewGroup) {
                val rect = V1.k_2.b(focusOwner, hostView, view)
                val focusDirection = E4.A_2.R(direction)
                // When E4.A_2.R gives no direction, 130 is used for both the search and the focus
                // request.
                val intValue = focusDirection ?: 130
                val instance = FocusFinder.getInstance()
                val p0 = receiver.p0
                // The search starts from receiver.p0 when it is set, otherwise from the rectangle
                // computed above.
                val nextView = if (p0 != null) {
                    instance.findNextFocus(hostView as ViewGroup, p0, intValue)
                } else {
                    instance.findNextFocusFromRect(hostView as ViewGroup, rect, intValue)
                }
                // A found view is taken only when V1.k_2.a accepts it for this view; it then gets
                // focus and the result is d1.o_2.c. Otherwise focus goes back to the host view,
                // and a host that refuses it raises IllegalStateException.
                if (nextView != null && V1.k_2.a(view, nextView)) {
                    nextView.requestFocus(intValue, rect)
                    d1.o_2.c
                } else {
                    if (!hostView.requestFocus()) {
                        throw IllegalStateException("host view did not take focus")
                    }
                    d1.o_2.b
                }
            } else {
                // A view that is not a ViewGroup has no children to search, so focus goes straight
                // to the host view.
                if (!hostView.requestFocus()) {
                    throw IllegalStateException("host view did not take focus")
                }
                d1.o_2.b
            }
        } }
        12 -> {
        val intValue4 = (p as Number).toInt()
        val receiver = this.receiver as OnboardingViewModel
        // The job runs only when the page really changes: with page 2 current, a request for 2
        // does nothing, while a request for 3 starts ChangePageJob.
        if (((receiver.pageState.page as MutableStateFlow).value as Number).toInt() != intValue4) {
            Yb.A_2.u(receiver.viewModelScope, null, null, ChangePageJob(receiver, intValue4, null), 3)
        }
        Unit }
        13 -> {
        val e2 = p as Throwable?
        (this.receiver as Yb.g0_2).k(e2)
        Unit }
        14 -> {
        val intValue5 = (p as Number).toInt()
        (this.receiver as TestViewModel).selectIndex(intValue5)
        Unit }
        15 -> {
        val code = p as String
        val receiver = this.receiver as TestViewModel
        val favouriteFlows = receiver.favouriteFlows
        var flow = favouriteFlows.get(code)
        // favouriteFlows keeps one flow per question code, so a second call with the same code
        // reuses the stored flow and builds no new query.
        if (flow == null) {
            val questionRepository = receiver.questionRepository
            val repository = questionRepository.localSource as LocalRepository
            val dao = repository.dao
            val query = g4.w_2.f(1, "SELECT favourite FROM localquestion WHERE code = ? ")
            // The code is bound to the query's single ? placeholder, at position 1.
            query.g(1, code)
            val tables = arrayOf("localquestion")
            val task = QueryTask(dao, 7, query)
            // The flow is built over the localquestion table and tied to viewModelScope; the
            // stored flow is returned cast to StateFlow.
            flow = bc.P_2.u(bc.P_2.l(N4.f_2.j(dao.database, false, tables, task)), receiver.viewModelScope, bc.T_2.a(2, 5000L), false)
            favouriteFlows.put(code, flow)
        }
        flow as StateFlow }
        16 -> {
        val query = p as String
        val receiver = this.receiver as SearchViewModel
        receiver.queryState.d(query, "searchQuery")
        Unit }
        17 -> {
        val searchQuery = p as String
        val receiver = this.receiver as SearchViewModel
        // The query goes to SaveRecentQuery and is then logged as a "searchQuery" event, with
        // itself as the only parameter.
        Yb.A_2.u(receiver.viewModelScope, null, null, SaveRecentQuery(receiver, searchQuery, null), 3)
        val list = listOf(EventParam("searchQuery", searchQuery))
        val analyticsHelper = receiver.analyticsHelper
        val builder = ParametersBuilder()
        // Only a parameter keyed "value" is stored as a number, after toFloat on its text, which
        // throws NumberFormatException for non-numeric text; every other key keeps its value as
        // text, with keys passed through Wb.i_2.z0 with 40 and values with 100.
        for (param in list) {
            val equals = param.key == "value"
            val key = param.key
            val value = param.value
            if (equals) {
                builder.param(Wb.i_2.z0(40, key), value.toFloat().toDouble())
            } else builder.param(Wb.i_2.z0(40, key), Wb.i_2.z0(100, value))
        }
        val bundle = builder.bundle
        analyticsHelper.firebaseAnalytics.logEvent("searchQuery", bundle)
        Unit }
        18 -> {
        val teacherQuery = p as String
        (this.receiver as TeacherViewModel).queryState.d(teacherQuery, "teacherQuery")
        Unit }
        19 -> {
        val teacherQuery2 = p as String
        val receiver = this.receiver as TeacherViewModel
        // Unlike kind 17, this branch only logs the "teacherQuery" event and leaves queryState
        // alone; kind 18 updates that.
        val list2 = listOf(EventParam("teacherQuery", teacherQuery2))
        val analyticsHelper = receiver.analyticsHelper
        val builder2 = ParametersBuilder()
        for (param in list2) {
            val equals2 = param.key == "value"
            val key = param.key
            val value = param.value
            if (equals2) {
                builder2.param(Wb.i_2.z0(40, key), value.toFloat().toDouble())
            } else builder2.param(Wb.i_2.z0(40, key), Wb.i_2.z0(100, value))
        }
        val bundle2 = builder2.bundle
        analyticsHelper.firebaseAnalytics.logEvent("teacherQuery", bundle2)
        Unit }
        20 -> {
        p as String
        val receiver = this.receiver as NotesViewModel
        // The reload happens only while selectedNote holds a value, whatever string was passed.
        if (receiver.selectedNote.value != null) {
            Yb.A_2.u(receiver.viewModelScope, null, null, ReloadNotesJob(receiver, null), 3)
        }
        Unit }
        else -> {
        val keyEvent = (p as p1.b_2).a
        val receiver = this.receiver as s0.w0_2
        val action = keyEvent.action
        var handled = true
        val commitCommand: M1.a_2?
        if (action == 0 && !Character.isISOControl(keyEvent.unicodeChar)) {
            val deadKeyCombiner = receiver.i
            val unicodeChar = keyEvent.unicodeChar
            var codePoint: Int?
            if ((0x80000000.toInt() and unicodeChar) != 0) {
                // combining accent: remember it and wait for the next key
                deadKeyCombiner.a = unicodeChar and 0x7fffffff
                codePoint = null
            } else {
                val pendingAccent = deadKeyCombiner.a
                if (pendingAccent != null) {
                    deadKeyCombiner.a = null
                    // A pending accent followed by a key it can combine with gives the combined
                    // character. When no combination exists, getDeadChar returns 0, and the plain
                    // character is used alone and the accent is dropped.
                    val deadChar = KeyCharacterMap.getDeadChar(pendingAccent, unicodeChar)
                    codePoint = deadChar
                    if (deadChar == 0) {
                        codePoint = null
                    }
                    if (codePoint == null) {
                        codePoint = unicodeChar
                    }
                } else {
                    codePoint = unicodeChar
                }
            }
            // A key that only sets a pending accent yields no command, so it inserts nothing by
            // itself.
            commitCommand = if (codePoint != null) {
                val str = StringBuilder().appendCodePoint(codePoint).toString()
                M1.a_2(str, 1)
            } else {
                null
            }
        } else {
            commitCommand = null
        }
        val state = receiver.f
        val editable = receiver.d
        var consumed = false
        // Text is committed only when editable; on a read-only field the event is reported as not
        // consumed, and the command lookup is skipped.
        if (commitCommand != null) {
            if (editable) {
                receiver.a(listOf(commitCommand))
                state.a = null
            } else {
                handled = false
            }
            consumed = handled
        } else if (KeyEventTypeCompare.equalsType(p1.c_2.d(keyEvent), 2)) {
            val command = receiver.j.i(keyEvent)
            if (command != 0) {
                var editsText = 1
                // Commands 1–17 and 26–43, such as 30, set editsText to 0 and run even on
                // read-only text. Commands 18–25 and 44–48, such as 20, run only when editable.
                // Any other number throws NullPointerException.
                when (command) {
                    in 1..17, in 26..43 -> editsText = 0
                    in 18..25, in 44..48 -> {}
                    else -> throw NullPointerException()
                }
                if (editsText == 0 || editable) {
                    val consumedRef = Ref.BooleanRef()
                    consumedRef.element = true
                    // The block works on a context built from the current value, offset mapping,
                    // layout and state; it may clear consumedRef to report the event as unhandled.
                    val block = app.session.F0_2(command, receiver, consumedRef)
                    val layoutState = receiver.a.d()
                    val value = receiver.c
                    val offsetMapping = receiver.g
                    val context = w0.E_2(value, offsetMapping, layoutState, state)
                    block.invoke(context)
                    // A new value is sent through receiver.k only when G1.I_2.a finds context.f
                    // unlike value.b or context.g differs from value.a, so a command that changed
                    // nothing sends no update.
                    if (!G1.I_2.a(context.f, value.b) || context.g != value.a) {
                        val selection = context.f
                        val newValue = M1.C_2.a(value, context.g, selection, 4)
                        receiver.k.invoke(newValue)
                    }
                    // undoState.f is set after every command that runs, whether or not the value
                    // changed.
                    val undoState = receiver.h
                    if (undoState != null) {
                        undoState.f = true
                    }
                    consumed = consumedRef.element
                }
            }
        }
        // The result is true only when text was committed, or when a command ran and left
        // consumedRef true.
        consumed }
        }
    }
}
