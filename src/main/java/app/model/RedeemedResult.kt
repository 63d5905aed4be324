/*
 * A ServiceResult whose only payload is a License value.
 */
package app.model

data class RedeemedResult(
    val license: License
) : ServiceResult
