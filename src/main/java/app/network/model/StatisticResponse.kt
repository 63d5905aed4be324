/*
 * Integer status plus a message string, both required, decoded by StatisticResponseSerializer.
 */
package app.network.model

import kotlinx.serialization.Serializable

@Serializable(with = StatisticResponseSerializer::class) data class StatisticResponse(
    val status: Int,
    val message: String
)
