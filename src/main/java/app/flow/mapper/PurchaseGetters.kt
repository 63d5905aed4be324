/*
 * Single-letter aliases that each forward one Play Billing Purchase getter, with no conversion or
 * caching.
 */
package app.flow.mapper

import com.android.billingclient.api.Purchase

/** Play Billing's Purchase getters under the short names the collector calls. */
internal fun Purchase.a(): List<String> = products

internal fun Purchase.b(): Int = purchaseState

internal fun Purchase.c(): Long = purchaseTime

internal fun Purchase.d(): String = purchaseToken

internal fun Purchase.f(): Boolean = isAutoRenewing
