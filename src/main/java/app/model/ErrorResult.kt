/*
 * A ServiceResult that carries a service type and an optional message.
 */
package app.model

data class ErrorResult(
    val type: ServiceType,
    val message: String? = null
) : ServiceResult
