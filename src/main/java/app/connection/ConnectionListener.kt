package app.connection

import app.billing.ui.ScreenConfig
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import kotlinx.coroutines.sync.Mutex
import logging.AppLog

/**
 * The billing connection's listener: once setup finishes (connected or not), the config's gate
 * (its state mutex, created locked) opens, so waiting product queries go on; when connected, the
 * owned purchases are queried.
 */
class ConnectionListener(private val owner: ScreenConfig) : BillingClientStateListener {
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        AppLog.log("billing setup: " + billingResult.responseCode)
        val gate = owner.state as Mutex
        if (gate.isLocked) {
            gate.unlock()
        }
        if (billingResult.responseCode == com.android.billingclient.api.BillingClient.BillingResponseCode.OK) {
            owner.queryPurchases()
        }
    }

    override fun onBillingServiceDisconnected() {
        AppLog.log("billing service disconnected")
    }
}
