/*
 * Publishes the device's time zone as a shared flow. The system zone is sent first, then a
 * broadcast receiver sends a zone on each time-zone change until collection ends.
 */
package scoped

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import app.timezone.TimeZoneMonitor
import java.time.ZoneId
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.shareIn
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toKotlinTimeZone

/**
 * The time zone monitor the app's scope holds: it sends the system's time zone at once and again
 * on each ACTION_TIMEZONE_CHANGED broadcast, shared while someone collects (and five seconds
 * after).
 */
class ScopedRepository(
    private val context: Context,
    appScope: CoroutineScope,
    ioDispatcher: CoroutineDispatcher,
) : TimeZoneMonitor {
    /**
     * After the callback flow, the chain drops repeated zones, keeps only the newest one when a
     * collector lags, and runs the registration on ioDispatcher. It then shares a single upstream
     * in appScope, replaying the last zone to each new collector and keeping the receiver for five
     * seconds after the last collector leaves.
     */
    override val currentTimeZone = callbackFlow {
        // A collector gets a zone at once, without waiting for any broadcast.
        trySend(TimeZone.currentSystemDefault())
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // Any other action is ignored, so nothing is sent for it.
                if (intent.action != Intent.ACTION_TIMEZONE_CHANGED) return
                // From Android 14 the broadcast names the new zone; before, the default zone may
                // not have changed yet when it arrives.
                val zoneId = intent.getStringExtra(Intent.EXTRA_TIMEZONE)
                val zone = if (Build.VERSION.SDK_INT >= 34 && zoneId != null) {
                    // ZoneId.SHORT_IDS also lets short abbreviations from the extra resolve to a
                    // zone.
                    ZoneId.of(zoneId, ZoneId.SHORT_IDS).toKotlinTimeZone()
                } else {
                    TimeZone.currentSystemDefault()
                }
                // trySend does not suspend inside onReceive, and conflation downstream means the
                // newest zone wins.
                trySend(zone)
            }
        }
        context.registerReceiver(receiver, IntentFilter(Intent.ACTION_TIMEZONE_CHANGED))
        // Resends the zone in case it changed between the first send and the registration.
        trySend(TimeZone.currentSystemDefault())
        // Unregisters when the collector cancels, so the receiver lives exactly as long as the
        // callback flow.
        awaitClose { context.unregisterReceiver(receiver) }
    }
        .distinctUntilChanged()
        .conflate()
        .flowOn(ioDispatcher)
        .shareIn(appScope, SharingStarted.WhileSubscribed(5_000), 1)
}
