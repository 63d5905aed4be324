package app.model

/**
 * How an info link opens: as a page inside the app, in the browser, shared (the feedback mail) or
 * as the admin unlock.
 */
enum class LinkHandle { LOCAL_WEB, WEB, SHARE, ADMIN }
