/*
 * Keeps process-wide values. They are lost when the process ends and start again from their
 * initial values.
 */
package app.checkout

/**
 * The values AppPreferences hands on, held for the life of the process: the content-set config
 * (url) the current actions and tests are read for, the one recorded as the default, and the id
 * of the newest remote test already checked for achievements (-1 while none is).
 */
object StoredValues {
    @JvmStatic
    var currentUrl: String = ""

    @JvmStatic
    var timestamp: Long = -1L

    @JvmStatic
    var defaultUrl: String = ""
}
