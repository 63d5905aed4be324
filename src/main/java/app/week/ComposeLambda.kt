package app.week

import androidx.navigation.NavOptionsBuilder
import app.main.AppNavigator
import app.ui.ComposeLambdaSwitch
import app.events.QuestionListComponents
import app.model.OnboardingPageData
import app.onboarding.ui.OnboardingViewModel
import app.onboarding.ui.PageItemContent
import app.lesson.TestViewModel
import app.quiz.results.ResultViewModel
import app.content.query.ContentDao
import androidx.ui.material.DispatchLambda
import app.compose.OnDisposeResult
import app.purchase.PurchaseCheck
import repository.FlowLambda
import ui.lazy.LazyItemRenderer
import androidx.compose.runtime.DisposableEffectScope
import L0.i0_2
import T0.b_2
import androidx.datastore.preferences.protobuf.c0_2
import androidx.lifecycle.Z_2
import androidx.media3.exoplayer.ExoPlayer
import bc.P_2
import bc.T_2
import e1.f_2
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.layer.GraphicsLayer
import `j$`.time.LocalDate
import androidx.compose.foundation.lazy.LazyListScope
import kotlinx.coroutines.flow.StateFlow
import ua.c_2
import L0.*
import androidx.navigation.NavController
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

class ComposeLambda(val captured: Any?, val arity: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (arity) {
        0 -> {
            // next day, or null once past the end date
            val date = p1 as LocalDate
            val weekEnd = captured as LocalDate
            date.plusDays(1).takeIf { !it.isAfter(weekEnd) }
        }
        1 -> {
            val block = p1 as NavOptionsBuilder
            val appNav = captured as AppNavigator
            val navController = appNav.navController
            val graph = navController.i()
            val learnNode = if (!"learn_route".isBlank()) graph.p("learn_route", true) else null
            block.d = learnNode?.i ?: c_2.y(navController.i()).i
            block.f = true
            block.b = true
            block.c = true
            Unit
        }
        2 -> {
            val scope = p1 as DisposableEffectScope
            val components = captured as QuestionListComponents
            OnDisposeResult(components, 1)
        }
        3 -> {
            val key = p1 as String
            @Suppress("UNCHECKED_CAST")
            val onClick = captured as (String, Int) -> Unit
            onClick(key, 0)
            Unit
        }
        4 -> {
            val block = p1 as NavOptionsBuilder
            val appComposable = captured as ComposeLambdaSwitch
            appComposable.invoke(block)
            Unit
        }
        5 -> {
            val fraction = p1 as Float
            val ratingState = captured as i0_2
            ratingState.f(fraction)
            Unit
        }
        6 -> {
            val lazy = p1 as LazyListScope
            val onboardingPage = captured as OnboardingPageData
            c0_2.w(lazy, b_2(LazyItemRenderer(16, 0), 78996083, true))
            c0_2.w(lazy, b_2(PageItemContent(onboardingPage, 0), 353893307, true))
            c0_2.w(lazy, b_2(PageItemContent(onboardingPage, 1), 2068017266, true))
            c0_2.w(lazy, b_2(PageItemContent(onboardingPage, 2), -1963253005, true))
            c0_2.w(lazy, b_2(LazyItemRenderer(32, 0), 78996083, true))
            Unit
        }
        7 -> {
            val granted = p1 as Boolean
            val vm = captured as OnboardingViewModel
            vm.reportNotificationPermission(granted)
            Unit
        }
        8 -> {
            val scope = p1 as DisposableEffectScope
            val testVm = captured as TestViewModel
            OnDisposeResult(testVm, 4)
        }
        9 -> {
            val scope = p1 as DisposableEffectScope
            val player = captured as ExoPlayer
            OnDisposeResult(player, 6)
        }
        10 -> {
            val code = p1 as String
            val resultVm = captured as ResultViewModel
            val cache = resultVm.codeToTotal

            cache.getOrPut(code) {
                val dao = resultVm.repository.target as ContentDao
                val flow = dao.findCategoryByQuestionCode(code)
                P_2.u(
                    P_2.l(FlowLambda(flow, 3)),
                    Z_2.k(resultVm),
                    T_2.a(2, 5000L),
                    null,
                )
            } as StateFlow<*>
        }
        11 -> {
            val scope = p1 as ContentDrawScope
            val layer = captured as GraphicsLayer
            val drawContentLambda = ComposeLambda(scope, 12)
            val size = scope.f()
            // width in the high 32 bits, height in the low 32 bits
            val layerSize = (f_2.d(size).toInt().toLong() shl 32) or
                (f_2.b(size).toInt().toLong() and 0xFFFFFFFFL)
            val canvasScope = scope.b
            layer.f(canvasScope, canvasScope.b.b, layerSize, DispatchLambda(canvasScope, 25, drawContentLambda))
            layer.c(scope.T().k(), scope.T().d as GraphicsLayer?)
            Unit
        }
        12 -> {
            val drawScope = p1 as DrawScope
            val scope = captured as ContentDrawScope
            scope.b()
            Unit
        }
        else -> {
            val itemId = p1 as Long?
            val navController = captured as NavController
            navController.r()
            itemId?.let { PurchaseCheck.openItem(navController, it) }

            Unit
        }
    }
}
