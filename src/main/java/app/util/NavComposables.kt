package app.util

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

/**
 * NavGraphBuilder.composable(route, arguments, deepLinks, content) as compiled code calls it:
 * null arguments or deep links stand for none, [defaults] is the mask of the arguments left at
 * their defaults, and [content] is the route's composable lambda object.
 */
@Suppress("UNCHECKED_CAST")
fun addComposable(
    builder: NavGraphBuilder,
    route: String,
    arguments: List<NamedNavArgument>?,
    deepLinks: List<NavDeepLink>?,
    content: Any,
    @Suppress("UNUSED_PARAMETER") defaults: Int,
) = builder.composable(
    route,
    arguments ?: emptyList(),
    deepLinks ?: emptyList(),
    content = T0.asComposable<@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit>(content),
)
