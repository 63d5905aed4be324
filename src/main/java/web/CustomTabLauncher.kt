package web

/** The scope a link's custom tab is opened from (app.ui2.LinkActions' openAsset). */
typealias CustomTabLauncher = kotlinx.coroutines.CoroutineScope
