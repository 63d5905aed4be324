package E7

import android.content.Context

/** Play Core's context holder: the context [a] the app update component is built for. */
class i_2(@JvmField val a: Context, b: Boolean, c: Boolean)
