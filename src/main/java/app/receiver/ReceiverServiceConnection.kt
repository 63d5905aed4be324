package app.receiver

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import java.util.concurrent.CountDownLatch

class ReceiverServiceConnection : ServiceConnection {

    /**
     * Count of one: released by either onServiceConnected or onNullBinding. serviceBinder stays
     * null on a null binding.
     */
    val connectedLatch = CountDownLatch(1)
    var serviceBinder: IBinder? = null

    override fun onServiceConnected(name: ComponentName, serviceBinder: IBinder) {
        // this. is needed because the parameter shadows the property.
        this.serviceBinder = serviceBinder
        connectedLatch.countDown()
    }

    override fun onServiceDisconnected(name: ComponentName) {
    }

    /**
     * Called instead of onServiceConnected when the service returns no binder;
     * releases the waiting caller.
     */
    override fun onNullBinding(name: ComponentName) {
        connectedLatch.countDown()
    }
}
