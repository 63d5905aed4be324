/*
 * Models what the settings screen's content-set and language section shows; each state tells
 * whether the screen takes a licence key.
 */
package app.license

/** What the settings screen's content-set and language section shows. */
sealed interface ConfigUiState {
    /** Whether the screen is taking a licence key (a voucher was handed to it). */
    fun isLicensed(): Boolean
}

/** The content sets and languages are still loading. */
data object ConfigLoading : ConfigUiState {
    /**
     * While loading, no licence key is taken.
     */
    override fun isLicensed() = false
}
