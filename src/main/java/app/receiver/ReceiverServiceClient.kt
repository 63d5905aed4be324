/*
 * Sends an event bundle to a remote service exported by either of two packages, binding to it for
 * a single call and unbinding afterwards. findServiceIntent picks the target; sendEvents binds,
 * waits up to five seconds for ReceiverServiceConnection to deliver the binder, then sends.
 * Throwables other than interruption and remote errors are handed to CrashGuard. Both methods
 * return null while CrashGuard.isReported holds for this object.
 */
package app.receiver

import android.content.Context
import android.content.Intent
import android.os.RemoteException
import app.list.AppState
import app.fensatix.CrashGuard
import ipc.RemoteService
import support.PackageChecker
import java.util.concurrent.TimeUnit

object ReceiverServiceClient {

    @JvmField
    var serviceAvailable: Boolean? = null

    fun findServiceIntent(context: Context): Intent? {
        if (CrashGuard.isReported(this)) return null
        try {
            val packageManager = context.packageManager ?: return null
            // Packages are tried in array order, and the first one whose service resolves and that
            // PackageChecker allowlists is returned.
            val apps = arrayOf(FB_APP, FB_WAKIZASHI_APP)
            for (app in apps) {
                val intent = Intent(SERVICE_ACTION).apply { setPackage(app) }
                if (packageManager.resolveService(intent, 0) != null && PackageChecker.isAllowlisted(context, app)) {
                    return intent
                }
            }
            return null
        } catch (e: Throwable) {
            CrashGuard.report(e, this)
            return null
        }
    }

    fun sendEvents(event: AppEvent?, lang: String?, trace: List<*>?): ResultCode? {
        if (CrashGuard.isReported(this)) return null
        try {
            var appEvent = ResultCode.SERVICE_NOT_AVAILABLE
            val context = AppState.applicationContext()
            val serviceIntent = findServiceIntent(context) ?: return appEvent

            val connection = ReceiverServiceConnection()
            val bound = context.bindService(serviceIntent, connection, Context.BIND_AUTO_CREATE)
            val serviceError = ResultCode.SERVICE_ERROR
            if (!bound) {
                return serviceError
            }
            try {
                // The await result is ignored. On timeout, or after onNullBinding, the binder is
                // null and the result stays SERVICE_NOT_AVAILABLE.
                connection.connectedLatch.await(5L, TimeUnit.SECONDS)
                val binder = connection.serviceBinder
                if (binder != null) {
                    val stub = RemoteService.asInterface(binder)
                    val bundle = EventBundler.build(event, lang, trace)
                    if (bundle != null) {
                        stub.send(bundle)
                        "Successfully sent events to the remote service: $bundle"
                    }
                    // Success is reported even when the bundle is null and nothing was sent.
                    appEvent = ResultCode.OPERATION_SUCCESS
                }
            } catch (e: InterruptedException) {
                return serviceError
            } catch (e: RemoteException) {
                return serviceError
            } finally {
                // Runs on every path after a successful bind, including the early error returns. A
                // failed bind returns before this block and never unbinds.
                context.unbindService(connection)
            }
            return appEvent
        } catch (e: Throwable) {
            CrashGuard.report(e, this)
            return null
        }
    }

    private const val FB_APP = "com.facebook.katana"
    private const val FB_WAKIZASHI_APP = "com.facebook.wakizashi"
    private const val SERVICE_ACTION = "ReceiverService"
}
