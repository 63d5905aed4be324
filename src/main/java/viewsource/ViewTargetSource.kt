package viewsource

/** Where a view target takes its view from. */
interface ViewTargetSource
