/*
 * Holds one of three dependency sets, chosen by the constructor used; members that belong to
 * another set stay null. sourceHolder and getString throw NullPointerException unless the holder
 * or the context constructor supplied them.
 */
package app.config

import android.content.Context
import app.flow2.SourceHolder

/**
 * What a screen's view model is handed to reach its data: for the onboarding, the app's strings and
 * the content's categories; for a licence, the licence client's holder and the local licence
 * source the licence is stored in; for the store, the billing repository with that licence source.
 */
class ConfigRepository private constructor(
    private val context: Context?,
    val categoryRepository: Any?,
    private val holder: SourceHolder?,
    val billingRepository: Any?,
    val licenseSource: Any?,
) {
    constructor(context: Context, categoryRepository: Any) : this(context, categoryRepository, null, null, null)

    /**
     * A SourceHolder argument selects this constructor over the billing one, because both take two
     * arguments and SourceHolder is the more specific first type.
     */
    constructor(sourceHolder: SourceHolder, licenseSource: Any) : this(null, null, sourceHolder, null, licenseSource)

    constructor(billingRepository: Any, licenseSource: Any) : this(null, null, null, billingRepository, licenseSource)

    val sourceHolder: SourceHolder get() = holder!!

    /**
     * Resolves the resource id against the stored context, so it works only after the context
     * constructor was used.
     */
    fun getString(id: Int): String = context!!.getString(id)
}
