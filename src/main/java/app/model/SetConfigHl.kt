/*
 * Pairs a set config with names, preferring the device language; empty names throw.
 */
package app.model

import java.util.Locale

data class SetConfigHl(
    val contentSet: SetConfig,
    val names: ArrayList<ContentSetName>
) {
    fun getDefaultName() =
        (names.firstOrNull { it.language == Locale.getDefault().language } ?: names.first()).name
}
