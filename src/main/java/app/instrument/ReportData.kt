/*
 * Parses an instrument report from JSON and writes it back, with a file name built from its type
 * and time.
 */
package app.instrument

import org.json.JSONObject

/**
 * An instrument report read from its JSON: its category (the report type), detail and time; it is
 * stored under [fileName].
 */
class ReportData(json: String?) {
    @JvmField
    val category: String?

    @JvmField
    val detail: String?

    @JvmField
    val timestamp: Long?

    init {
        // Null input reads as an empty object, but an empty or malformed string makes JSONObject
        // throw. Missing or empty strings both become null.
        val obj = JSONObject(json ?: "{}")
        category = obj.optString("type").takeIf { it.isNotEmpty() }
        detail = obj.optString("detail").takeIf { it.isNotEmpty() }
        timestamp = if (obj.has("timestamp")) obj.optLong("timestamp") else null
    }

    /**
     * A null type shows as "null" and a null time as 0. For example, type CrashShield at 1700
     * gives instrument_report_CrashShield_1700.json.
     */
    val fileName: String
        get() = "instrument_report_${category}_${timestamp ?: 0}.json"

    override fun toString(): String {
        val obj = JSONObject()
        // Putting a null value removes the key, so absent fields stay absent.
        obj.put("type", category)
        obj.put("detail", detail)
        if (timestamp != null) obj.put("timestamp", timestamp)
        return obj.toString()
    }
}
