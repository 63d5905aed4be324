/*
 * Builds the practice route with its query arguments and navigates to it.
 */
package practice

import androidx.navigation.NavController
import app.test.model.LearningMode

/** Opens practice in [mode] on the questions of [categoryCode], from [sequence] when given. */
fun NavController.navigateToPractice(mode: LearningMode, categoryCode: String, sequence: Int?) {
    // The sequence argument is added only when given: null ends the route at the mode, and 3 adds
    // &sequence=3.
    navigate(
        "practice_route?category_code=$categoryCode&mode=${mode.name}" + (if (sequence != null) "&sequence=$sequence" else ""),
    )
}
