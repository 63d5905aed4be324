package scoped

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import androidx.tracing.trace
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
import java.time.ZoneId

/**
 * The time zone monitor: [currentTimeZone] is the system's time zone now and after each
 * ACTION_TIMEZONE_CHANGED broadcast, shared in [scope] while collected.
 */
class ScopedRepository(
    private val context: Context,
    scope: CoroutineScope,
    ioDispatcher: CoroutineDispatcher,
) {
    val currentTimeZone = callbackFlow {
        trySend(TimeZone.currentSystemDefault())
        val receiver = object : android.content.BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                if (intent.action != Intent.ACTION_TIMEZONE_CHANGED) return
                val zoneId = intent.getStringExtra(Intent.EXTRA_TIMEZONE)
                val zone = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R || zoneId == null) {
                    TimeZone.currentSystemDefault()
                } else {
                    ZoneId.of(zoneId).toKotlinTimeZone()
                }
                trySend(zone)
            }
        }
        trace("TimeZoneBroadcastReceiver.register") {
            context.registerReceiver(receiver, IntentFilter(Intent.ACTION_TIMEZONE_CHANGED))
        }
        // The zone may have changed between the first value and the registration.
        trySend(TimeZone.currentSystemDefault())
        awaitClose { context.unregisterReceiver(receiver) }
    }
        .distinctUntilChanged()
        .conflate()
        .flowOn(ioDispatcher)
        .shareIn(scope, SharingStarted.WhileSubscribed(5_000), 1)
}
