package listeners

/** The deep-link session's init listener under the name the activity's start uses (app.adapter.DispatchWrapper). */
typealias SessionCallback = app.adapter.DispatchWrapper
