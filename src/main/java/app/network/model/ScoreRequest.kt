/*
 * Request body of seven strings, all required, encoded by ScoreRequestSerializer in declaration
 * order.
 */
package app.network.model

import kotlinx.serialization.Serializable

@Serializable(with = ScoreRequestSerializer::class)
data class ScoreRequest(
    val token: String,
    val player: String,
    val score: String,
    val udid: String,
    val email: String,
    val country: String,
    val appid: String,
)
