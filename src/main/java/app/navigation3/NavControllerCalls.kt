package app.navigation3

import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder

/** NavController.navigate(route, builder) under the shrunk name and argument order the routes call. */
fun NavController.n(builder: (NavOptionsBuilder) -> Unit, route: String) = navigate(route, builder)
