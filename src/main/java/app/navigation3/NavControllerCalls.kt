package app.navigation3

import X3.G_2
import X3.K_2

/** NavController.navigate(route, builder) under the shrunk name and argument order the routes call. */
fun G_2.n(builder: (K_2) -> Unit, route: String) = navigate(route, builder)
