/*
 * Key/value string pair, encoded by the hand-written CustomFieldSerializer.
 */
package app.network.model

import kotlinx.serialization.Serializable

@Serializable(with = CustomFieldSerializer::class)
data class CustomField(
    val key: String,
    val value: String
)
