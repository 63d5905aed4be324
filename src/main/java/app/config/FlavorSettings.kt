/*
 * Implements AppSettings as a singleton made of constants. getCount is the only exception: it
 * reads the one mutable field that setRetryCount writes. Several getters derive from getOptions:
 * getHeaders copies it into a new HashMap, while productGroups and getWarnings return it as it is.
 * getTimestamp's 31,536,000,000 ms is 365 days × 86,400,000 ms.
 */
package app.config

/**
 * The settings of this build's flavour, `de_boat_standard`: the values the tree names for it, the
 * app's own parts on, and for the rest the plain choice (off, empty, none).
 */
object FlavorSettings : AppSettings {
    /**
     * Reused by getBrand, getLabel and getUserAgent and as the newsletter list id, so changing it
     * changes all four together.
     */
    private const val FLAVOR = "de_boat_standard"

    /**
     * The only mutable state. The object is shared process-wide, so every caller sees the last
     * value written.
     */
    private var retryCount = 0

    /**
     * This getter, like the version, session, path, endpoint, token and device id getters, returns
     * an empty string, never null.
     */
    override fun getAccountName(): String = ""
    override fun getBrand(): String = FLAVOR
    /**
     * Returns whatever setRetryCount last stored, and 0 before any call.
     */
    override fun getCount(): Int = retryCount
    /** The newsletter's subscriber list, and the subscription server's authorization (a placeholder). */
    override fun getTheme(): CampaignMonitorConfig = CampaignMonitorConfig(FLAVOR, "API_KEY_PLACEHOLDER:x")
    /** The flavour's subject; its label is the newsletter topic. */
    override fun getUnit(): MeasureUnit = MeasureUnit.BOAT
    override fun getVersionName(): String = ""
    /** Content sets open without a licence besides the "gratis" group: none. */
    override fun getItems(): List<Any?> = emptyList()
    /** The licence server's app id (LicenceValidator); the stand-in client needs none. */
    override fun getRegion(): String = "LICENCE_APP_ID_PLACEHOLDER"
    /** How long a redeemed voucher's licence lasts: a year of 365 days, as a purchase's. */
    override fun getTimestamp(): Long = 31_536_000_000L
    /**
     * The false switches here and below are fixed values that depend on no other state.
     */
    override fun isVisible(): Boolean = false
    override fun isLocked(): Boolean = false
    override fun isExpired(): Boolean = false
    /**
     * Stores the count as given, including zero or negative values.
     */
    override fun setRetryCount(retryCount: Int) {
        this.retryCount = retryCount
    }
    override fun isLoaded(): Boolean = false
    override fun isCached(): Boolean = false
    /** The contest: its banner on the learn home, and its dialog. */
    override fun isAutoRefresh(): Boolean = true
    /** Additional languages: their banner on the learn home, and their choice in the settings. */
    override fun isTracking(): Boolean = true
    override fun getSessionId(): String = ""
    /**
     * Country, language and locale are separate constants, so changing one does not update the
     * others.
     */
    override fun getCountry(): String = "DE"
    override fun getPath(): String = ""
    /** The consent request at the start, the practice's additional-language toggle and the partner app's banner. */
    override fun isEnabled(): Boolean = true
    /** The Play products of the sold sets, queried for their details. */
    override fun getHeaders(): Map<Any?, Any?> = HashMap<Any?, Any?>(getOptions())
    override fun isDarkMode(): Boolean = false
    override fun getLocale(): String = "de"
    override fun isNotificationsEnabled(): Boolean = false
    /** The app's id at its own servers (ranks, statistic, newsletter). */
    override fun getUserAgent(): String = FLAVOR
    override fun isOffline(): Boolean = false
    override fun getEndpoint(): String = ""
    override fun getToken(): String = ""
    override fun isReady(): Boolean = false
    override fun isCompact(): Boolean = false
    /** The content sets sold, by group, with the product (licence or in-app purchase) that unlocks each. */
    override fun getOptions(): Map<String, String> = mapOf("B" to "set_b")
    override fun getLabel(): String = FLAVOR
    override fun getExtras(): Map<String, String> = emptyMap()
    /**
     * Builds a new SqlStatement on every call.
     */
    override fun getSource(): SqlStatement = SqlStatement("")
    override fun getLanguage(): String = "de"
    /** The teacher search's banner on the learn home. */
    override fun isSynced(): Boolean = true
    override fun isDebug(): Boolean = false
    override fun getPlatform(): String = "android"
    /** The licence server's secret key (LicenceValidator). */
    override fun getModel(): String = "LICENCE_SECRET_KEY_PLACEHOLDER"
    override fun getDeviceId(): String = ""

    /**
     * Both return this same object, so config and settings lookups reach the same constants.
     */
    override fun getConfig(): AppSettings = this
    override fun getSettings(): AppSettings = this
    /** Branch (deep-link attribution) and Play Billing: billing on, Branch off. */
    override fun isBranchEnabled(): Boolean = false
    override fun isBillingEnabled(): Boolean = true
    /**
     * Returns an empty list on every call, so no topics are ever named.
     */
    override fun notificationTopics(): List<String> = emptyList()
    /** The sold content sets, by group: licences and purchases of group `B` unlock it. */
    override fun productGroups(): Map<String, String> = getOptions()
    /**
     * Returns the very map getOptions builds, with no copy made.
     */
    override fun getWarnings(): Map<String, String> = getOptions()
    /** The info pages (the FAQ and imprint in the app's language) and the feedback mail, at the flavour's site. */
    override fun termsUrl(): String = "https://www.de-boat-standard.example/terms"
    override fun privacyUrl(): String = "https://www.de-boat-standard.example/privacy"
    /**
     * The {lang} token stays in the returned text as it is. Only the imprint and FAQ addresses
     * carry it.
     */
    override fun impressumUrl(): String = "https://www.de-boat-standard.example/{lang}/imprint"
    override fun faqUrl(): String = "https://www.de-boat-standard.example/{lang}/faq"
    override fun deleteUrl(): String = "https://www.de-boat-standard.example/delete-account"
    override fun feedbackContact(): String = "feedback@de-boat-standard.example"
}
