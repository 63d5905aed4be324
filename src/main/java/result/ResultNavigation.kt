/*
 * Builds the route from the id, so id 42 opens result_route?test_id=42.
 */
package result

import androidx.navigation.NavController

/** Opens the result of the test [testId]. */
fun NavController.navigateToResult(testId: Long) {
    navigate("result_route?test_id=$testId")
}
