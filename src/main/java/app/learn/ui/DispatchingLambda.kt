/*
 * Packs fifteen unrelated callbacks into one class: the integer kind picks a branch of invoke, and
 * three untyped fields hold what that branch captured. Each branch casts its argument and the
 * captured fields back to the types it expects. A kind that does not match its captures therefore
 * fails with a ClassCastException only when invoked, not when built. The branches cover answer
 * input parsing, category route registration, building lazy lists for category details and search
 * results, view model actions, drag start tracking, and voucher scanning, activation and error
 * reporting.
 */
@file:OptIn(androidx.compose.material3.adaptive.ExperimentalMaterial3AdaptiveApi::class)

package app.learn.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.datastore.preferences.protobuf.c0_2
import androidx.lifecycle.Z_2
import androidx.navigation.NavGraphBuilder
import androidx.navigation.navDeepLink
import app.category.CategoryDetailItems
import app.category.CategoryItemContent
import app.category.CategoryUiState
import app.category.ErrorState
import app.category.LoadedState
import app.category.LoadingState
import app.category.navigation.CategoryDetailNavigation
import app.category.navigation.CategoryDetailScreenContent
import app.category.route.CategoryRouteSingletons
import app.category.route.RouteLambdas
import app.data.CategoryLoader
import app.database.queries.QuestionStore
import app.flow2.CounterUpdater
import app.ui.ComposableContentLambda
import app.ui.ComposeLambdaSwitch
import app.lists.ListItemContent
import app.model.AnswerHl
import app.model.AnswerPair
import app.model.CategoryStatistic
import app.model.ErrorResult
import app.model.FusedCategory
import app.model.LocalTest
import app.content.query.AppUtils
import deeplink.DeepLinkTarget
import app.navigation2.AppNavigator
import app.quiz.results.LoadPageAction
import app.quiz.results.ResultViewModel
import app.search2.ListItemGetter
import app.search2.LoadTopicCounts
import app.search2.SearchViewModel
import app.search2.SingleArgHandler
import app.ui.WindowSizes
import app.util.addComposable
import app.voucher.LicenceTracking
import app.voucher.ReportErrorAction
import app.voucher.SaveGroupAction
import app.voucher.VoucherViewModel
import com.google.android.gms.internal.play_billing.q1_2
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import kotlinx.coroutines.CoroutineScope
import androidx.activity.OnBackPressedDispatcher
import androidx.compose.ui.geometry.Offset
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.DragInteraction.Start
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.platform.SoftwareKeyboardController

// Several one-argument lambdas sharing one class; `kind` selects the body.
class DispatchingLambda : (Any?) -> Any? {
  /**
   * Values 0 to 13 have their own branch, and every other value runs the else branch.
   */
  @JvmField val kind: Int
  /**
   * The meaning of the three captured fields depends on kind. Each branch casts them to its own
   * types, so the same field holds a function in one kind and a String or view model in another.
   */
  @JvmField val captured1: Any?
  @JvmField val captured2: Any?
  @JvmField val captured3: Any?

  constructor(kind: Int, captured1: (Any?) -> Any?, captured2: Any?, captured3: Any?) {
    this.kind = kind
    this.captured1 = captured1
    this.captured2 = captured2
    this.captured3 = captured3
  }

  /**
   * Always builds a kind 5 loader. The category id goes into captured1, the store into captured2
   * and the updater into captured3, matching the casts in that branch.
   */
  constructor(store: QuestionStore, categoryId: String, flag: Boolean, updater: CounterUpdater) {
    kind = 5
    captured2 = store
    captured1 = categoryId
    captured3 = updater
  }

  /**
   * Takes captured1 untyped, so callers can pass values that are not one-argument functions. Kinds
   * 2, 4, 6, 9, 11, 12, 13 and the else branch expect such values.
   */
  constructor(captured2: Any?, kind: Int, captured1: Any?, captured3: Any?) {
    this.kind = kind
    this.captured2 = captured2
    this.captured1 = captured1
    this.captured3 = captured3
  }

  override fun invoke(p1: Any?): Any? = when (kind) {
    // Sends the text to captured1 only when the statistic's total is above zero. With a total of
    // zero or less, it calls captured3 with no argument instead.
    0 -> {
      val text = p1 as String
      val statistic = captured2 as CategoryStatistic
      if (statistic.total > 0) {
        (captured1 as (Any?) -> Any?).invoke(text)
      } else {
        (captured3 as () -> Any?).invoke()
      }
      Unit
    }
    // A finished test sends the text to the result callback; an unfinished one sends it to the
    // resume callback.
    1 -> {
      val text = p1 as String
      val test = captured2 as LocalTest
      val onResult = captured1 as (Any?) -> Any?
      val onResume = captured3 as (Any?) -> Any?
      if (test.isFinished()) {
        onResult(text)
      } else {
        onResume(text)
      }
      Unit
    }
    // Registers two destinations: one route with a category_id argument that deep links can reach,
    // and a bare route with fixed empty content.
    2 -> {
      val navGraphBuilder = p1 as NavGraphBuilder
      val handler = captured2 as AppNavigator
      val windowSize = captured1 as H0.b_2
      // Bound references to AppNavigator methods become callbacks that the screen content calls
      // later.
      val setAppBarActionState = handler::openLearnRoute
      val isCompact = WindowSizes.isCompact(windowSize)
      val backTarget = captured3 as OnBackPressedDispatcher
      val onBack = RouteLambdas(backTarget, 1)
      val startTest = handler::openPracticeRoute
      val route = CategoryDetailNavigation.route
      // The pattern keeps {category_id} as a placeholder, so navigation fills the argument from
      // the incoming link.
      val deepLinks = listOf(
        navDeepLink { uriPattern = AppUtils.buildDeepLink(DeepLinkTarget.CATEGORY, Pair("category_id", "{category_id}")) }
      )
      val arguments = listOf(q1_2.R(ComposeLambdaSwitch(13), "category_id"))
      val content = CategoryDetailScreenContent(setAppBarActionState, onBack, isCompact, startTest)
      addComposable(
        navGraphBuilder, "category_detail_route?category_id={category_id}", arguments, deepLinks,
        T0.b_2(content, 472059242, true), 248
      )
      // The bare route has no arguments and no deep links, so navigating without an id still finds
      // a destination.
      addComposable(navGraphBuilder, "category_detail_route", null, null, CategoryRouteSingletons.emptyContent, 254)
      Unit
    }
    // Example: typing "1a2,5" filters to "12,5", which parses to 12.5 after the comma becomes a
    // dot. The answer counts as correct only if that equals answer.number. Input such as "1.2.3"
    // or an empty string does not parse, and null is sent as the parsed value.
    3 -> {
      val changedText = p1 as String
      val onCheckedChange = captured1 as (Any?) -> Any?
      val answerHl = captured2 as AnswerHl
      val textState = captured3 as MutableState<Any?>
      // Keep only digits and decimal separators
      val filtered = changedText.filter { it.isDigit() || it == '.' || it == ',' }
      val parsed = filtered.replace(',', '.').toFloatOrNull()
      val answer = answerHl.answer
      val isCorrect = parsed == answer.number
      onCheckedChange(AnswerPair(answer.code, isCorrect, parsed))
      // The field shows the filtered string, so rejected characters vanish from the input. The
      // callback runs before this state changes.
      textState.value = filtered
      Unit
    }
    // Items are added in a fixed order: header, then content chosen by the UI state, then footer.
    // Header and footer therefore appear in every state.
    4 -> {
      val scope = p1 as LazyListScope
      val uiState = captured2 as CategoryUiState
      c0_2.w(scope, CategoryDetailItems.header)
      if (uiState == LoadingState.instance) {
        c0_2.w(scope, CategoryDetailItems.loadingContent)
      } else if (uiState is LoadedState) {
        // Loaded data is cast to FusedCategory. Two items are built from the same category,
        // statistic and click callback, passed in a different argument order each time.
        val fused = uiState.data.value as FusedCategory
        val category = fused.category
        val statistic = fused.statistic
        val onItemClick = captured1 as (Any?, Any?) -> Any?
        val summary = CategoryItemContent(category, statistic, onItemClick)
        c0_2.w(scope, T0.b_2(summary, -1183061568, true))
        val details = CategoryItemContent(statistic, onItemClick, category)
        c0_2.w(scope, T0.b_2(details, -559458263, true))
      } else {
        // Loading and error are matched against their singletons. Any other non-loaded state
        // throws NoWhenBranchMatchedException.
        if (uiState != ErrorState.instance) {
          throw NoWhenBranchMatchedException()
        }
        val modifier = captured3 as Y0.o_2
        val errorContent = ComposableContentLambda(modifier, 4)
        c0_2.w(scope, T0.b_2(errorContent, 1349752334, true))
      }
      c0_2.w(scope, CategoryDetailItems.footer)
      Unit
    }
    // Unlike the other branches, this returns whatever CategoryLoader.load returns, so the caller
    // that passed the continuation receives that result.
    5 -> {
      val continuation = p1 as Continuation<Any?>
      val store = captured2 as QuestionStore
      val updater = captured3 as CounterUpdater
      CategoryLoader.load(store, captured1 as String, updater, continuation)
    }
    // Hands a LoadPageAction for the chosen page index, together with the captured scope, to
    // Yb.A_2.u. Kinds 9, 13 and the else branch use the same call shape.
    6 -> {
      val index = p1 as Int
      val scope = captured2 as CoroutineScope
      val controller = captured1 as D1.l_2
      val viewModel = captured3 as ResultViewModel
      Yb.A_2.u(scope, null, null, LoadPageAction(controller, viewModel, index, null), 3)
      Unit
    }
    // Stores a new Start in the shared ObjectRef and passes it to the interaction source's c
    // method when a source exists. It then writes a new Offset built from the pointer offset into
    // the state.
    7 -> {
      val offset = p1 as Offset
      val start = Start()
      (captured2 as Ref.ObjectRef<Any?>).element = start
      val interactionSource = captured1 as MutableInteractionSource?
      interactionSource?.c(start)
      val position = offset.a
      (captured3 as MutableState<Any?>).value = Offset(position)
      Unit
    }
    // Adds one lazy-list interval for all recent searches, with the list size as the item count.
    // Content type comes from ListItemGetter and content from ListItemContent, which also receives
    // the keyboard controller.
    8 -> {
      val scope = p1 as LazyListScope
      val items = captured2 as List<*>
      val onRecentSearchClicked = captured1 as (Any?) -> Any?
      val size = items.size
      val contentType = ListItemGetter(items, 0)
      val controller = captured3 as SoftwareKeyboardController
      val itemContent = ListItemContent(items, 1, onRecentSearchClicked, controller)
      val interval = k0.g_2(null, contentType, T0.b_2(itemContent, -632812321, true))
      scope.c.a(size, interval)
      Unit
    }
    9 -> {
      val topic = p1 as String
      val scope = captured2 as CoroutineScope
      val controller = captured3 as D1.l_2
      val viewModel = captured1 as SearchViewModel
      Yb.A_2.u(scope, null, null, LoadTopicCounts(viewModel, topic, controller), 3)
      Unit
    }
    // Order matters: the current query is submitted first, then the topic is opened.
    10 -> {
      val topicId = p1 as String
      val onSearchTriggered = captured1 as (Any?) -> Any?
      val searchQuery = captured2 as String
      val onTopicClick = captured3 as (Any?) -> Any?
      onSearchTriggered(searchQuery)
      onTopicClick(topicId)
      Unit
    }
    // Same layout as kind 8, but the getter and content are built with 5 and 2, and a
    // SingleArgHandler receives the clicks.
    11 -> {
      val scope = p1 as LazyListScope
      val items = captured2 as List<*>
      val handler = captured1 as SingleArgHandler
      val size = items.size
      val contentType = ListItemGetter(items, 5)
      val controller = captured3 as SoftwareKeyboardController
      val itemContent = ListItemContent(items, 2, handler, controller)
      val interval = k0.g_2(null, contentType, T0.b_2(itemContent, -632812321, true))
      scope.c.a(size, interval)
      Unit
    }
    // Only even-indexed path segments are checked for "voucher". Example: segments [voucher, ABC]
    // give ABC, while [x, voucher, ABC] check x and ABC and give an empty string.
    12 -> {
      val result = p1 as hb.f_2
      val onRedeem = captured2 as (Any?, Any?) -> Any?
      val voucherState = captured1 as MutableState<M1.C_2>
      val codeState: State<Any?> = captured3 as MutableState<Any?>
      val isSuccess = result is hb.e_2
      // The voucher code is the path segment that follows "voucher"
      val voucher: String? = if (isSuccess) {
        val rawValue = (result as hb.e_2).a.a()
        var code: String? = null
        val segments = rawValue?.toHttpUrlOrNull()?.pathSegments
        if (segments != null) {
          for (index in 0 until segments.size step 2) {
            if ("voucher" == segments[index]) {
              code = segments.getOrNull(index + 1)
              break
            }
          }
        }
        // A successful scan without a voucher segment still yields an empty string, so the field
        // is cleared and onRedeem is still called.
        code ?: ""
      } else {
        null
      }
      if (voucher != null) {
        val length = voucher.length
        val selection = P9.b_2.h(length, length)
        voucherState.value = M1.C_2(voucher, 4, selection)
        // onRedeem receives a value read back from the state just written, plus the code state's
        // current value cast to String.
        onRedeem(voucherState.value.a.b, codeState.value as String)
      }
      // A result that is not a success and not one of the two hb.d_2 values must be hb.c_2. Its
      // error goes to Vc.c_2.a.b, and any other result throws NoWhenBranchMatchedException.
      if (!isSuccess && result != hb.d_2.b && result != hb.d_2.a) {
        if (result !is hb.c_2) {
          throw NoWhenBranchMatchedException()
        }
        val error = result.a
        Vc.c_2.a.b(error)
        error.localizedMessage
      }
      Unit
    }
    // The save action is handed off first, then a successful activation is logged with the licence
    // code and group. onSuccess runs last in this same call.
    13 -> {
      val group = p1 as String
      val viewModel = captured2 as VoucherViewModel
      val licenseCode = captured1 as String
      val onSuccess = captured3 as () -> Any?
      Yb.A_2.u(Z_2.k(viewModel), null, null, SaveGroupAction(viewModel, group, null), 3)
      LicenceTracking.logActivation(viewModel.tracker, licenseCode, group, true)
      onSuccess()
      Unit
    }
    else -> {
      // Runs for any kind outside 0 to 13. It reports the error with the context and logs a failed
      // activation with an empty group.
      val error = p1 as ErrorResult
      val viewModel = captured2 as VoucherViewModel
      val licenseCode = captured1 as String
      val context = captured3 as Context
      Yb.A_2.u(Z_2.k(viewModel), null, null, ReportErrorAction(viewModel, error, context, null), 3)
      LicenceTracking.logActivation(viewModel.tracker, licenseCode, "", false)
      Unit
    }
  }
}
