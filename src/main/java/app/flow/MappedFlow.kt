/*
 * Emits one mapped value per upstream value, in order; kind is checked for each value, so an
 * unsupported kind throws only once a value arrives, and an empty upstream completes normally.
 */
package app.flow

import app.model.UserData
import app.settings2.Settings2
import app.test.model.LocalLicense
import app.ui2.LocalLicenseMapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow whose values are mapped by the function that [kind] picks:
 * 3 and 8: the user's admin mode; 4: the stored licences as the app's licences;
 * 6: the user's selected content set; 9: the admin flag of the stored settings.
 */
class MappedFlow(private val upstream: Flow<*>, private val kind: Int) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect { value -> collector.emit(map(value)) }
    }

    @Suppress("UNCHECKED_CAST")
    private fun map(value: Any?): Any? =
        when (kind) {
            // The casts trust the kind: a value of another type throws ClassCastException during
            // collection.
            3, 8 -> (value as UserData).adminMode
            4 -> (value as List<LocalLicense>).map { LocalLicenseMapper.toModel(it) }
            6 -> (value as UserData).selectedConfig
            // Kind 9 takes either a UserData or a Settings2; anything else fails the Settings2
            // cast.
            9 -> when (value) {
                is UserData -> value.adminMode
                else -> (value as Settings2).isAdminEnabled
            }
            else -> throw IllegalArgumentException("kind $kind")
        }
}
