/*
 * Adds a NavController extension that builds the practice route text for a test id and hands it to
 * n together with a StringLambda wrapping a ComposeLambdaSwitch.
 */
package app.navigation3

import app.routing.RouteOption
import app.text.TextJoin
import app.ui.ComposeLambdaSwitch
import app.ui.StringLambda
import androidx.navigation.NavController

object PracticeRoutes {
    @JvmField
    val flags: Int

    init {
        flags = 0
        val option = RouteOption.INITIAL
        option.name
    }

    @JvmStatic
    fun NavController.navigateToPractice(aboutRouteArg: Long) {
        val composeLambdaSwitch = ComposeLambdaSwitch(19)
        // Negative ids skip the call entirely, so -1 leads to no navigation at all.
        if (aboutRouteArg >= 0) {
            val suffix = TextJoin.appendLong(
                aboutRouteArg,
                "practice_route?test_id="
            )
            n(StringLambda(3, composeLambdaSwitch::invoke), suffix)
        }
    }
}
