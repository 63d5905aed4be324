/*
 * Four check outcomes, OK first and ERROR last; ALLOW is an alias of OK.
 */
package app.model

/** What the device-protection check found; ALLOW is the same result as OK. */
enum class ProtectionResultType {
    OK,
    WARNING,
    DANGER,
    ERROR;

    companion object {
        val ALLOW = OK
    }
}
