package app.routing

/** The option a route is opened with; the practice routes name the initial one. */
enum class RouteOption { INITIAL }
