/*
 * Builds the learn screen with Compose. learnRoute gets its ExamViewModel, collects uiState,
 * pendingNavigation and three pane flags, remembers the jobs and callbacks built from them, and
 * passes them to renderUiState. renderUiState picks one branch per UiState: EmptyState shows the
 * empty header, Loaded goes through learnContent, and LoadingState goes through showLoading. Each
 * function keeps an Int bitmask with a 3-bit slot per parameter, starting at bit 1. Each function
 * registers a restart lambda that calls it again with bit 0 of changed set.
 */
@file:Suppress("UNCHECKED_CAST")

package app.learn.ui2

import L0.B_2
import android.content.Context
import android.content.res.Configuration
import androidx.compose.ui.platform.LocalContext
import androidx.datastore.preferences.protobuf.c0_2
import app.actions.ForwardingAction
import app.config.DefaultCallback
import app.handlers.CombinedHandler
import app.learn.cards.Dimens
import app.lists.ListStates
import app.navigation2.AppNavigator as NavigationHandler
import app.screen.ScreenEffects
import app.ui.MultiActionLambda as ScopedLaunchAction
import app.strings.AppStrings
import com.google.android.gms.internal.play_billing.q1_2
import E0.K5_2
import j0.w_2
import l0.F_2
import L0.*

fun learnContent(contentItems: List<Any?>, header: ArrayList<Any?>, modifier: Y0.o_2?, onItemClick: (Any?) -> Unit, onFocus: (Any?) -> Unit, onAction: () -> Unit, composer: L0.p_2, changed: Int) {
    // Slots are contentItems at bits 1-3, header 4-6, modifier 7-9, onItemClick 10-12, onFocus
    // 13-15 and onAction 16-18. A slot gets its higher value (4, 32, ...) when composer.h returns
    // true and its lower value (2, 16, ...) otherwise.
    var dirty: Int
    composer.T(314911039)
    // A slot the caller already filled in changed is kept, and composer.h is not asked.
    if ((changed and 6) == 0) {
        dirty = changed or (if (composer.h(contentItems)) 4 else 2)
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.h(header)) 32 else 16)
    }
    // 384 fills the modifier slot outright, so the modifier never stops the skip below.
    dirty = dirty or 384
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.h(onItemClick)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.h(onFocus)) 16384 else 8192)
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (composer.h(onAction)) 131072 else 65536)
    }
    var resultModifier = modifier
    // 74899 masks bit 0 plus the lower bit of all six slots (2, 16, 128, 1024, 8192, 65536). The
    // body is skipped only when all six lower bits are set, bit 0 is clear and composer.x() is
    // true. Any slot holding 4, 32, ... forces the body to run. A restarted call has bit 0 set, so
    // it always runs the body.
    if ((dirty and 74899) == 74898 && composer.x()) {
        composer.L()
        resultModifier = modifier
    } else {
        // The box always uses the plain modifier companion, not the passed modifier
        val companion = Y0.l_2.b
        val measurePolicy = j0.s_2.e(Y0.b_2.b, false)
        val compositeKeyHash = L0.r_2.J(composer)
        val compositionLocalMap = composer.m()
        val materialized = com.google.android.gms.internal.measurement.S_2.A(composer, companion)
        val constructor = x1.j.b
        composer.V()
        if (composer.O) {
            composer.l(constructor)
        } else {
            composer.e0()
        }
        L0.r_2.a0(composer, measurePolicy, x1.j.f)
        L0.r_2.a0(composer, compositionLocalMap, x1.j.e)
        val setCompositeKeyHash = x1.j.g
        if (composer.O || composer.G() != compositeKeyHash) {
            B2.a_2.C(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
        }
        L0.r_2.a0(composer, materialized, x1.j.d)
        val contentDescriptor = F_2.a(0, composer, 3)
        // The state from F_2.a is registered under the fixed key "learn:screen" before it goes to
        // S_2.d with the content block.
        ListStates.track(contentDescriptor, "learn:screen", composer, 48)
        val spacing = Dimens.spacing
        val lazyContentSpec = l0.a_2()
        composer.R(-396827268)
        // The block is rebuilt when composer.h reports header or contentItems. It is also rebuilt
        // when the onFocus, onItemClick or onAction slot holds its higher value; 57344/16384,
        // 7168/2048 and 458752/131072 isolate those slots. Otherwise the stored block is reused
        // unless it is L0.l_2.a.
        val tests = composer.h(header) or ((dirty and 57344) == 16384) or composer.h(contentItems) or ((dirty and 7168) == 2048) or ((dirty and 458752) == 131072)
        var value = composer.G()
        if (tests || value === L0.l_2.a) {
            // contentItems is cast unchecked to pairs of an optional Int and a StateItem list,
            // which the file-wide suppression covers.
            val block = FixedGridContent(header, onFocus, contentItems as List<Pair<Int?, List<app.model.StateItem>>>, onItemClick, onAction)
            composer.b0(block)
            value = block
        }
        val content = value as (Any?) -> Unit
        composer.p(false)
        com.google.android.gms.internal.measurement.S_2.d(null, lazyContentSpec, contentDescriptor, content, composer, 0, 1)
        composer.p(true)
        // The restart lambda therefore gets the companion, not the modifier argument.
        resultModifier = companion
    }
    // Restart lambda: recomposes with the same arguments
    composer.r()?.d = { nextComposer: L0.p_2, _: Int ->
        learnContent(contentItems, header, resultModifier, onItemClick, onFocus, onAction, nextComposer, changed or 1)
    }
}

/**
 * changed is the only input, so the body is skipped only when changed is exactly 0 and
 * composer.x() is true. renderUiState passes 0, while the restart lambda passes at least 1.
 */
fun showEmptyHeader(changed: Int, composer: L0.p_2) {
    composer.T(-301808254)
    if (changed == 0 && composer.x()) {
        composer.L()
    } else {
        // The empty-header string from AppStrings is resolved through q1_2.a0 and handed to
        // K5_2.b, with the remaining arguments at 0, null or false.
        K5_2.b(q1_2.a0(settingsEmptyHeader, composer, 6), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
            composer, 0, 0, 131070)
    }
    composer.r()?.d = { nextComposer: L0.p_2, _: Int ->
        showEmptyHeader(changed or 1, nextComposer)
    }
}

fun showLoading(modifier: Y0.o_2?, composer: L0.p_2, changed: Int) {
    var dirty = changed
    composer.T(556191786)
    // The only slot is modifier at bits 1-3, checked with composer.f. (dirty and 3) == 2 means
    // that slot holds 2 and bit 0 is clear.
    if ((changed and 6) == 0) {
        dirty = changed or (if (composer.f(modifier)) 4 else 2)
    }
    if ((dirty and 3) == 2 && composer.x()) {
        composer.L()
    } else {
        // dirty and 14 forwards just the modifier slot.
        Wa.a_2.d(dirty and 14, 0, composer, modifier)
    }
    composer.r()?.d = { nextComposer: L0.p_2, _: Int ->
        showLoading(modifier, nextComposer, changed or 1)
    }
}

fun learnRoute(modifier: Y0.o_2?, isAdmin: Boolean, viewModelKt: ExamViewModel?, onCategoryClickShowDetailPane: (Any?) -> Unit, handler: NavigationHandler, composer: L0.p_2, changed: Int) {
    composer.T(-1873595982)
    // changed or 6 fills the modifier slot at once, and the viewModel slot only ever gets 128.
    // isAdmin, onCategoryClickShowDetailPane and handler get 32/16, 2048/1024 and 16384/8192.
    var dirty = changed or 6
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.g(isAdmin)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or 128
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.h(onCategoryClickShowDetailPane)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        // Bit 0x8000 of changed chooses composer.h over composer.f for handler.
        val handlerChanged = if ((changed and 0x8000) == 0) composer.f(handler) else composer.h(handler)
        dirty = dirty or (if (handlerChanged) 16384 else 8192)
    }
    var resultModifier = modifier
    var viewModel = viewModelKt
    // 9363 covers bit 0 and the lower bit of all five slots (2, 16, 128, 1024, 8192), with the
    // same skip rule as learnContent.
    if ((dirty and 9363) == 9362 && composer.x()) {
        composer.L()
    } else {
        var emptyBlock: Boolean
        composer.N()
        // Default parameter values are applied unless the defaults are still valid
        if ((changed and 1) != 0 && !composer.w()) {
            composer.L()
            dirty = dirty and 0x380.inv()
        } else {
            val companion = Y0.l_2.b
            composer.S(1890788296)
            val provider = M2.b_2.a(0, composer)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val hiltEvaluator = f7.a_2.p(provider, composer)
            composer.S(1729797275)
            // Creation extras come from the owner's c() when it is an androidx.lifecycle.j, else
            // L2.a_2.b.
            val extras = if (provider is androidx.lifecycle.j) provider.c() else L2.a_2.b
            val viewModelResult = Ab.o_2.e0(ExamViewModel::class.java, provider, hiltEvaluator, extras, composer)
            composer.p(false)
            composer.p(false)
            viewModel = viewModelResult as ExamViewModel
            // 0x380 clears the viewModel slot, bits 7-9.
            dirty = dirty and 0x380.inv()
            resultModifier = companion
        }
        composer.q()
        // viewModel must be non-null from here on; on a restarted call it is the viewModelKt
        // argument.
        val collectAsState = Wa.a_2.m(viewModel!!.uiState, composer)
        val collectAsState2 = Wa.a_2.m(viewModel.pendingNavigation, composer)
        val value = composer.G()
        val snapshot4 = L0.l_2.a
        // When the composer returns L0.l_2.a, a new holder is made with c0_2.D. Either way the
        // value is cast to B_2, and its b field is the scope used below.
        val coroutineScope2 = ((if (value === snapshot4) c0_2.D(L0.r_2.C(composer), composer) else value) as B_2).b
        val context = composer.k(LocalContext) as Context
        // Each pane flow starts from false, and the current values become keys of the navigation
        // job.
        val rememberLazyScrollState2 = Wa.a_2.k(viewModel.detailPaneState, java.lang.Boolean.FALSE, composer, 48)
        val rememberLazyScrollState3 = Wa.a_2.k(viewModel.secondaryPaneState, java.lang.Boolean.FALSE, composer, 48)
        val rememberLazyScrollState4 = Wa.a_2.k(viewModel.tertiaryPaneState, java.lang.Boolean.FALSE, composer, 48)
        val booleanValue = collectAsState2.getValue() as Boolean
        composer.R(-1421849836)
        val boolF = composer.f(collectAsState2)
        // ApplyFlagsJob is rebuilt when the handler slot holds 16384, when bit 0x8000 is set and
        // composer.h reports handler, or when composer.f reports the pendingNavigation state.
        emptyBlock = (((dirty and 57344) == 16384) || ((dirty and 32768) != 0 && composer.h(handler))) or boolF
        var value2 = composer.G()
        if (emptyBlock || value2 === snapshot4) {
            value2 = ApplyFlagsJob(handler, collectAsState2, null)
            composer.b0(value2)
        }
        composer.p(false)
        // The job goes to L0.r_2.g together with the current pendingNavigation Boolean.
        L0.r_2.g(booleanValue, value2 as Function2<Any?, Any?, Any?>, composer, 0)
        composer.R(-1421845680)
        // EmitFlagSuspend is rebuilt when composer.h reports viewModel or the isAdmin slot holds
        // 32.
        emptyBlock = composer.h(viewModel) or ((dirty and 112) == 32)
        var value4 = composer.G()
        if (emptyBlock || value4 === snapshot4) {
            value4 = EmitFlagSuspend(viewModel, isAdmin)
            composer.b0(value4)
        }
        composer.p(false)
        // dirty shr 3 and 14 moves the isAdmin slot from bits 4-6 down to bits 1-3, so 32 becomes
        // 4 and 16 becomes 2.
        L0.r_2.g(isAdmin, value4 as Function2<Any?, Any?, Any?>, composer, dirty shr 3 and 14)
        val configuration = composer.k(androidx.compose.ui.platform.LocalConfiguration) as Configuration
        // Keys for the navigation job, in order: the configuration and the three pane flags.
        val objArr = arrayOf<Any?>(
            configuration,
            rememberLazyScrollState2.getValue() as Boolean,
            rememberLazyScrollState3.getValue() as Boolean,
            rememberLazyScrollState4.getValue() as Boolean
        )
        composer.R(-1421838477)
        // The job is rebuilt on viewModel, the first pane state, handler or the category callback.
        // The second and third pane states enter only through the keys.
        emptyBlock = composer.h(viewModel) or composer.f(rememberLazyScrollState2) or
                (((dirty and 57344) == 16384) || ((dirty and 32768) != 0 && composer.h(handler)))
        emptyBlock = emptyBlock or ((dirty and 7168) == 2048)
        var value8 = composer.G()
        if (emptyBlock || value8 === snapshot4) {
            value8 = NavigationEventJob(viewModel, handler, rememberLazyScrollState2, onCategoryClickShowDetailPane, null)
            composer.b0(value8)
        }
        composer.p(false)
        L0.r_2.i(objArr, value8 as Function2<Any?, Any?, Any?>, composer)
        val uiState = collectAsState.getValue() as UiState
        composer.R(-1421803049)
        emptyBlock = ((dirty and 57344) == 16384) || ((dirty and 32768) != 0 && composer.h(handler))
        var value9 = composer.G()
        if (emptyBlock || value9 === snapshot4) {
            // Item clicks go straight to handler.onNavigation, and the reference is rebuilt only
            // on handler.
            value9 = handler::onNavigation
            composer.b0(value9)
        }
        composer.p(false)
        val function2 = value9 as (Any?) -> Unit
        composer.R(-1421801412)
        val categoryChanged = (dirty and 7168) == 2048
        emptyBlock = composer.h(viewModel) or categoryChanged
        var value11 = composer.G()
        if (emptyBlock || value11 === snapshot4) {
            // ForwardingAction built from the category callback, 9 and viewModel serves as
            // renderUiState's onFocus.
            value11 = ForwardingAction(onCategoryClickShowDetailPane, 9, viewModel)
            composer.b0(value11)
        }
        val onCategoryClick = value11 as (Any?) -> Unit
        composer.p(false)
        composer.R(-1421794343)
        emptyBlock = composer.h(coroutineScope2) or
                (((dirty and 57344) == 16384) || ((dirty and 32768) != 0 && composer.h(handler))) or
                composer.h(context)
        var value12 = composer.G()
        if (emptyBlock || value12 === snapshot4) {
            // The action callback holds the remembered scope, handler and context, and is rebuilt
            // when any of the three is reported.
            value12 = ScopedLaunchAction(coroutineScope2, 2, handler, context)
            composer.b0(value12)
        }
        val onAction = value12 as () -> Unit
        composer.p(false)
        // Only the modifier slot (dirty and 14) goes down, so renderUiState checks the other
        // arguments itself.
        renderUiState(
            modifier = resultModifier,
            uiState = uiState,
            onItemClick = function2,
            onItemLongClick = null,
            onFocus = onCategoryClick,
            onAction = onAction,
            composer = composer,
            changed = dirty and 14
        )
    }
    composer.r()?.d = { nextComposer: L0.p_2, _: Int ->
        learnRoute(resultModifier, isAdmin, viewModel, onCategoryClickShowDetailPane, handler, nextComposer, changed or 1)
    }
}

fun renderUiState(modifier: Y0.o_2?, uiState: UiState, onItemClick: (Any?) -> Unit, onItemLongClick: ((Any?) -> Unit)?, onFocus: (Any?) -> Unit, onAction: () -> Unit, composer: L0.p_2, changed: Int) {
    var dirty: Int
    composer.T(-1470696968)
    // Slots are modifier at bits 1-3, uiState 4-6, onItemClick 7-9, onItemLongClick 10-12, onFocus
    // 13-15 and onAction 16-18.
    if ((changed and 6) == 0) {
        dirty = changed or (if (composer.f(modifier)) 4 else 2)
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        // Bit 64 of changed chooses composer.h over composer.f for uiState.
        dirty = dirty or (if (if ((changed and 64) == 0) composer.f(uiState) else composer.h(uiState)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.h(onItemClick)) 256 else 128)
    }
    // 3072 fills the onItemLongClick slot outright.
    dirty = dirty or 3072
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.h(onFocus)) 16384 else 8192)
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (composer.h(onAction)) 131072 else 65536)
    }
    var resultOnItemLongClick: ((Any?) -> Unit)? = onItemLongClick
    if ((dirty and 74899) == 74898 && composer.x()) {
        composer.L()
        resultOnItemLongClick = onItemLongClick
    } else {
        // The long-click callback is always replaced by its default value
        val defaultItemAction = DefaultCallback(11)
        val spaBottomEnd = Y0.b_2.q0
        val modifierDirty = dirty and 14
        val remember = w_2.a(j0.n_2.c, spaBottomEnd, composer, 48)
        val compositeKeyHash = L0.r_2.J(composer)
        val compositionLocalMap = composer.m()
        // A null modifier falls back to the Y0.l_2.b companion.
        val materialized = com.google.android.gms.internal.measurement.S_2.A(composer, modifier ?: Y0.l_2.b)
        val constructor = x1.j.b
        composer.V()
        if (composer.O) {
            composer.l(constructor)
        } else {
            composer.e0()
        }
        L0.r_2.a0(composer, remember, x1.j.f)
        L0.r_2.a0(composer, compositionLocalMap, x1.j.e)
        val setCompositeKeyHash = x1.j.g
        if (composer.O || composer.G() != compositeKeyHash) {
            B2.a_2.C(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
        }
        L0.r_2.a0(composer, materialized, x1.j.d)
        // EmptyState is matched by equality, Loaded by type.
        if (uiState == EmptyState) {
            composer.R(382502820)
            showEmptyHeader(0, composer)
            composer.p(false)
        } else if (uiState is Loaded) {
            composer.R(382504696)
            val loaded = uiState
            composer.R(382510043)
            // The combined handler is rebuilt when the onItemClick slot (896) holds 256 or the
            // onFocus slot (57344) holds 16384.
            val tests = ((dirty and 896) == 256) or ((57344 and dirty) == 16384)
            var value = composer.G()
            if (tests || value === L0.l_2.a) {
                val lambdaLabel = CombinedHandler(onItemClick, 3, onFocus)
                composer.b0(lambdaLabel)
                value = lambdaLabel
            }
            val onItemFocus = value as (Any?) -> Unit
            composer.p(false)
            val header = loaded.header
            // learnContent gets the default callback as onItemClick and the combined handler as
            // onFocus. dirty and 0x71c00 keeps bits 10-12 and 16-18, so the onAction slot lines up
            // with learnContent's. The forced 3072 lands in learnContent's onItemClick slot, so
            // composer is never asked about it there, and the 7168 test yields 3072, not 2048.
            learnContent(
                contentItems = loaded.items,
                header = header,
                modifier = null,
                onItemClick = defaultItemAction,
                onFocus = onItemFocus,
                onAction = onAction,
                composer = composer,
                changed = dirty and 0x71c00
            )
            composer.p(false)
        } else {
            // Any UiState other than the three handled ones ends with the exception built by
            // c0_2.M.
            if (uiState != LoadingState) {
                throw c0_2.M(382502186, composer, false)
            }
            composer.R(382519598)
            // showLoading receives only the modifier slot of dirty.
            showLoading(modifier, composer, modifierDirty)
            composer.p(false)
        }
        composer.p(true)
        // namedScreen with "Learn" runs after whichever branch ran, whenever the body is not
        // skipped.
        ScreenEffects.namedScreen("Learn", null, composer, 6)
        // The restart lambda then passes the default callback instead of the argument.
        resultOnItemLongClick = defaultItemAction
    }
    composer.r()?.d = { nextComposer: L0.p_2, _: Int ->
        renderUiState(modifier, uiState, onItemClick, resultOnItemLongClick, onFocus, onAction, nextComposer, changed or 1)
    }
}

/**
 * Top-level aliases of AppStrings entries; showEmptyHeader reads settingsEmptyHeader.
 */
val learnGroupSpecial = AppStrings.core_data_learn_group_special
val settingsEmptyHeader = AppStrings.core_data_settings_feature_config_empty_header
val settingsInfoAdmin = AppStrings.core_data_settings_info_admin
val settingsInfoShare = AppStrings.core_data_settings_info_share
val learnStartButton = AppStrings.core_data_learn_start_btn
val settingsInfoRating = AppStrings.core_data_settings_info_rating
val toolbarLogin = AppStrings.core_data_toolbar_login
val settingsNavigationIconDescription = AppStrings.core_data_settings_top_app_bar_navigation_icon_description
