/*
 * Stands in for the store's billing service inside one Robolectric test. install registers a
 * resolvable bind intent and hands this Binder to bindService, so a billing client started
 * afterwards calls it in process. offer adds a product's details JSON, which the details query
 * filters by the requested ids; a purchase-flow call records the sku in buyRequests and answers
 * with a PendingIntent. completePurchase then plays the purchase screen: it adds the purchase to
 * owned, which every later purchases query returns, and delivers the result through
 * ProxyBillingActivity. All state lives in this instance, so a test keeps the instance that
 * install returns.
 */
package testutil

import android.app.Activity
import android.app.Application
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.content.pm.ServiceInfo
import android.os.Binder
import android.os.Bundle
import android.os.Looper
import com.android.billingclient.api.ProxyBillingActivity
import com.google.android.gms.internal.play_billing.zzaa
import com.google.android.gms.internal.play_billing.zzac
import com.google.android.gms.internal.play_billing.zzae
import com.google.android.gms.internal.play_billing.zzag
import com.google.android.gms.internal.play_billing.zzai
import com.google.android.gms.internal.play_billing.zzak
import com.google.android.gms.internal.play_billing.zzan
import com.google.android.gms.internal.play_billing.zzap
import com.google.android.gms.internal.play_billing.zzy
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The Play store's billing service as a test plays it, for the real billing client under
 * Robolectric (the library's service interface, `zzan`, answered in process). It sells what the
 * test offers and owns nothing until the test completes a purchase; [install] makes the billing
 * clients built after it find and bind it, as they bind the store on a device.
 */
class PlayStore private constructor(private val context: Context) : Binder(), zzan {
    /**
     * Product details JSON strings, one per offer call and never removed; offering the same sku
     * twice lists its details twice, since the query keeps every matching entry.
     */
    private val offered = mutableListOf<String>()
    /**
     * Purchases as (purchase JSON, signature) pairs in completion order; purchases() builds all
     * three of its lists from this one list, so their indices always line up.
     */
    private val owned = mutableListOf<Pair<String, String>>()

    /** The products whose purchase flow the app opened, in order. */
    val buyRequests = mutableListOf<String>()

    init {
        // Binder.queryLocalInterface with this descriptor then returns the store itself, so a
        // client that looks its interface up under this name calls these methods directly rather
        // than through parcel transactions.
        attachInterface(this, "com.android.vending.billing.IInAppBillingService")
    }

    /** Sells the subscription [sku] under [title] at [price] (its first offer's first phase). */
    fun offer(sku: String, title: String, price: String) {
        // Only the sku, title and price vary; for example, offer("pro", "Pro", price) yields
        // productId "pro" and offerIdToken "offer-pro", while the micros amount, currency code and
        // billing period stay fixed whatever price says. The sku and title are spliced in
        // unescaped, so they must hold no quotes or backslashes for the JSON to parse.
        offered += """{"productId":"$sku","type":"subs","title":"$title","name":"$title","description":"$title for a year",""" +
            """"subscriptionOfferDetails":[{"basePlanId":"yearly","offerIdToken":"offer-$sku","offerTags":[],""" +
            """"pricingPhases":[{"formattedPrice":"$price","priceAmountMicros":4990000,"priceCurrencyCode":"EUR",""" +
            """"billingPeriod":"P1Y","recurrenceMode":1,"billingCycleCount":0}]}]}"""
    }

    /**
     * Completes the purchase flow that the app opened over [activity] as the store's purchase
     * screen does: [sku] is bought and owned from now on, and the flow's activity reports it.
     */
    fun completePurchase(activity: Activity, sku: String, token: String) {
        // Takes and removes the intent that opened the flow from the shadow's started activities;
        // the proxy activity below is built from it, so the app must have opened the flow first.
        val flow = shadowOf(activity).nextStartedActivity
        // The sku and token are spliced in unescaped, as in offer, and purchaseTime is the wall
        // clock at completion.
        val data = """{"productIds":["$sku"],"purchaseState":0,"purchaseTime":${System.currentTimeMillis()},"purchaseToken":"$token","autoRenewing":true}"""
        // Recorded before the result is delivered, so a purchases query the app makes while
        // handling the result already sees this purchase.
        owned += data to "signature"
        // The screen's answer: response code 0 plus the purchase data and its signature, the same
        // pair stored in owned.
        val result = Intent().putExtras(response(0)).putExtra("INAPP_PURCHASE_DATA", data).putExtra("INAPP_DATA_SIGNATURE", "signature")
        // setup() drives the proxy through create, start, post-create, resume and visible, as if
        // the flow intent had started it.
        val proxy = Robolectric.buildActivity(ProxyBillingActivity::class.java, flow).setup().get()
        // Delivers the screen's result to the proxy as RESULT_OK with the extras above.
        shadowOf(proxy).callOnActivityResult(100, Activity.RESULT_OK, result)
        // Runs whatever the result posted to the main looper, so the app's reaction has happened
        // by the time this returns and the test can assert straight away.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Every answer starts from this bundle, so all of them carry a response code and a debug
     * message.
     */
    private fun response(code: Int) = Bundle().apply {
        putInt("RESPONSE_CODE", code)
        putString("DEBUG_MESSAGE", "")
    }

    /**
     * Three parallel lists with one entry per owned pair, in order; the item list carries no ids,
     * only one entry per purchase so that its size matches the others. With nothing owned, all
     * three are empty and the code is still 0.
     */
    private fun purchases() = response(0).apply {
        putStringArrayList("INAPP_PURCHASE_ITEM_LIST", ArrayList(owned.map { "" }))
        putStringArrayList("INAPP_PURCHASE_DATA_LIST", ArrayList(owned.map { it.first }))
        putStringArrayList("INAPP_DATA_SIGNATURE_LIST", ArrayList(owned.map { it.second }))
    }

    private fun buyIntent(sku: String): Bundle {
        // Recorded before answering, so buyRequests lists every flow the app opened even if the
        // test never completes it.
        buyRequests += sku
        // The screen only has to exist for the client to launch, since completePurchase supplies
        // its result. FLAG_IMMUTABLE is set because creating a PendingIntent with neither
        // mutability flag throws when targeting API 31 or later.
        val screen = PendingIntent.getActivity(context, 0, Intent("com.android.vending.billing.PURCHASE"), PendingIntent.FLAG_IMMUTABLE)
        return response(0).apply { putParcelable("BUY_INTENT", screen) }
    }

    /**
     * The store is both the interface and its binder, which lets install hand it straight to
     * bindService.
     */
    override fun asBinder() = this

    // Billing is supported at every API level the client asks about.
    override fun zza(apiVersion: Int, packageName: String?, type: String?) = 0
    override fun zzy(apiVersion: Int, packageName: String?, type: String?) = 0
    override fun zzc(apiVersion: Int, packageName: String?, type: String?, extraParams: Bundle?) = 0

    // Product details: the offered products among those asked for.
    override fun zzl(apiVersion: Int, packageName: String?, type: String?, skus: Bundle?, extraParams: Bundle?): Bundle {
        // A null bundle or a missing list means no ids were asked for, which gives an empty
        // details list with code 0.
        val asked = skus?.getStringArrayList("ITEM_ID_LIST").orEmpty()
        return response(0).apply {
            // Matches by searching each details string for the exact productId field: asking for
            // "pro" finds {"productId":"pro",...} but not "pro2", because the closing quote is
            // part of the pattern. The type asked for is ignored, so subscription details come
            // back for any type.
            putStringArrayList("DETAILS_LIST", ArrayList(offered.filter { details -> asked.any { details.contains("\"productId\":\"$it\"") } }))
        }
    }

    // Purchase flows: the buy intent of the store's purchase screen.
    override fun zzf(apiVersion: Int, packageName: String?, sku: String?, type: String?, payload: String?) = buyIntent(sku.orEmpty())
    /**
     * Like the call above it, this ignores type, payload and extras, so every flow request gets
     * the same screen and is logged in buyRequests.
     */
    override fun zzg(apiVersion: Int, packageName: String?, sku: String?, type: String?, payload: String?, extraParams: Bundle?) = buyIntent(sku.orEmpty())

    // Owned purchases and their history.
    override fun zzi(apiVersion: Int, packageName: String?, type: String?, continuationToken: String?) = purchases()
    /**
     * The type and continuation token are ignored: every call returns all owned purchases at once,
     * and the answer carries no continuation token.
     */
    override fun zzj(apiVersion: Int, packageName: String?, type: String?, continuationToken: String?, extraParams: Bundle?) = purchases()
    override fun zzh(apiVersion: Int, packageName: String?, type: String?, continuationToken: String?, extraParams: Bundle?) = purchases()

    // Acknowledging and consuming an owned purchase.
    override fun zzd(apiVersion: Int, packageName: String?, token: String?, extraParams: Bundle?) = response(0)
    /**
     * None of these three changes owned, so a purchase that was acknowledged or consumed is still
     * listed by later queries.
     */
    override fun zze(apiVersion: Int, packageName: String?, token: String?, extraParams: Bundle?) = response(0)
    override fun zzk(apiVersion: Int, packageName: String?, token: String?, extraParams: Bundle?) = response(0)

    // The store's other services (billing config, alternative billing, messages): unavailable.
    override fun zzm(apiVersion: Int, packageName: String?, extraParams: Bundle?, callback: zzy?) { callback?.zza(response(3)) }
    /**
     * Each of these answers only through its callback, with code 3; a null callback gets no answer
     * at all.
     */
    override fun zzn(apiVersion: Int, packageName: String?, extraParams: Bundle?, callback: zzaa?) { callback?.zza(response(3)) }
    override fun zzo(apiVersion: Int, packageName: String?, extraParams: Bundle?, callback: zzac?) { callback?.zza(response(3)) }
    override fun zzp(apiVersion: Int, packageName: String?, extraParams: Bundle?, callback: zzae?) { callback?.zza(response(3)) }
    override fun zzq(apiVersion: Int, packageName: String?, extraParams: Bundle?, callback: zzag?) { callback?.zza(response(3)) }
    override fun zzr(apiVersion: Int, packageName: String?, extraParams: Bundle?, callback: zzai?) { callback?.zza(response(3)) }
    override fun zzs(apiVersion: Int, packageName: String?, extraParams: Bundle?, callback: zzak?) { callback?.zza(response(3)) }
    override fun zzt(apiVersion: Int, packageName: String?, extraParams: Bundle?, callback: zzap?) { callback?.zza(response(3)) }

    companion object {
        /**
         * Both the resolve entry and the bind mapping in install are keyed on these two names,
         * which keeps them consistent with each other.
         */
        private const val PACKAGE = "com.android.vending"
        private const val SERVICE = "com.android.vending.billing.InAppBillingService"

        /** Puts the store on the device: billing clients started after this bind it. */
        fun install(context: Context): PlayStore {
            // Each install makes a fresh store with nothing offered, owned or requested.
            val store = PlayStore(context)
            val bind = Intent("$SERVICE.BIND").setPackage(PACKAGE)
            val info = ResolveInfo().apply { serviceInfo = ServiceInfo().apply { packageName = PACKAGE; name = SERVICE } }
            // Without this entry the package manager resolves nothing for the bind intent; the
            // entry names the package and service class that binding then targets.
            shadowOf(context.packageManager).addResolveInfoForIntent(bind, info)
            // The cast needs the application context: an activity or any other context throws
            // ClassCastException here.
            shadowOf(context as Application).setComponentNameAndServiceForBindService(ComponentName(PACKAGE, SERVICE), store)
            return store
        }
    }
}
