/*
 * Request body with a consent string, a resubscribe flag, an email address and a list of
 * CustomField pairs. The secondary constructor sets consent to "Yes" and resubscribe to true.
 */
package app.network.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable(with = SubscriptionRequestSerializer::class) data class SubscriptionRequest(
    val consentToTrack: String,
    val resubscribe: Boolean,
    val emailAddress: String,
    val customFields: List<CustomField>
) {
    constructor(
        emailAddress: String,
        customFields: ArrayList<CustomField>
    ) : this("Yes",
        true,
        emailAddress,
        customFields)

    companion object {
        // The first three slots are null; index 3 holds a list serializer built on CustomField's
        // serializer.
        val childSerializers: Array<KSerializer<*>?> = arrayOf(
            null,
            null,
            null,
            ListSerializer(CustomField.serializer())
        )
    }
}
