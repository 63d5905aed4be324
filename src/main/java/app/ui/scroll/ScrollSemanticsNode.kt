/*
 * initSemantics derives the axis range and an optional scroll action from the constructor flags; t
 * then writes them, with the key lookup, viewport length and collection info, into the config.
 */
package app.ui.scroll

import Y0.n_2
import g0.i0_2
import x1.n0_2

/**
 * Semantics node exposing the scroll range, key-to-index lookup and the scroll-to-index
 * action of a lazy list.
 */
class ScrollSemanticsNode(
    var itemProvider: Ub.i_2,
    var state: SemanticsState,
    var orientation: i0_2,
    var scrollEnabled: Boolean,
    var reverseScrolling: Boolean
) : n_2(), n0_2 {

    /**
     * Assigned by initSemantics from init, so it is set before t reads it.
     */
    lateinit var scrollAxisRange: E1.i_2
    /**
     * Null when scrollEnabled is false, and then t adds no scroll-to-index action.
     */
    var scrollToIndex: ScrollIndexLambda? = null
    val indexForKey: ScrollIndexLambda = ScrollIndexLambda(this, 0)

    init {
        initSemantics()
    }

    override fun j0(): Boolean {
        return false
    }

    override fun m0(): Boolean {
        return false
    }

    override fun t(config: E1.k_2) {
        E1.u_2.h(config)
        config.o(E1.s_2.E, indexForKey)
        // Any orientation other than Vertical puts the range under the other key.
        if (orientation == i0_2.Vertical) {
            E1.s_2.p.a(config, scrollAxisRange)
        } else {
            E1.s_2.o.a(config, scrollAxisRange)
        }
        val scrollToIndex = this.scrollToIndex
        if (scrollToIndex != null) {
            config.o(E1.j.f, E1.a_2(null, scrollToIndex))
        }
        // Recreated on every call and registered under E1.j.A.
        val viewportLength = ScrollStateLambda(this, 0)
        config.o(E1.j.A, E1.a_2(null, E0.F_2(viewportLength, 6)))
        config.o(E1.s_2.f, state.collectionInfo())
    }

    override fun w(): Boolean {
        return false
    }

    fun initSemantics() {
        this.scrollAxisRange = E1.i_2(ScrollStateLambda(this, 1), ScrollStateLambda(this, 2), reverseScrolling)
        // t only reads the values stored here, so changes to scrollEnabled or reverseScrolling
        // take effect after this runs again.
        this.scrollToIndex = if (scrollEnabled) ScrollIndexLambda(this, 1) else null
    }
}
