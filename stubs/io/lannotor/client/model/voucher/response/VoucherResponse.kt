// Stand-in: a voucher as the licence and voucher server describes it. The stand-in client never
// finds one.
package io.lannotor.client.model.voucher.response

import java.util.Date

class VoucherResponse(
    val id: String,
    val active: Boolean?,
    val expirationDate: Date?,
    val redemption: Redemption,
    val validationRuleAssignments: ValidationRuleAssignments,
) {
    /** How often the voucher may be redeemed ([quantity]) and how often it was. */
    class Redemption(val quantity: Int, val redeemedAmount: Int?)

    class ValidationRuleAssignments(val data: List<ValidationRuleAssignment>)

    class ValidationRuleAssignment(val ruleId: String)
}
