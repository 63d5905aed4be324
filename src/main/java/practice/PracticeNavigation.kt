package practice

import androidx.navigation.NavController

/** Opens the test [testId] in practice, to answer or review its questions. */
fun NavController.navigateToPractice(testId: Long) {
    navigate("practice_route?test_id=$testId")
}
