// Stand-in: the outcome of one redemption at the licence and voucher server.
package io.lannotor.client.model.redemption

enum class RedemptionStatus {
    SUCCESS,
    FAILURE,
}
