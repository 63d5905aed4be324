package compat

import app.ui.scroll.ScrollPositions

/** Scroll positions of a list, as an accessibility scroll helper reads them below API 26. */
open class LegacyScrollHelper(val positions: ScrollPositions)

/** The same helper from API 26 on. */
class LegacyScrollHelperApi26(positions: ScrollPositions) : LegacyScrollHelper(positions)
