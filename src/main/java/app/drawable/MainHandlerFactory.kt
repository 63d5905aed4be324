/*
 * Function that builds a Handler on the main looper; its shared instance feeds the MainHandler
 * lazy.
 */
package app.drawable

import android.os.Handler
import android.os.Looper

class MainHandlerFactory : Function0<Handler> {
  override fun invoke(): Handler = Handler(Looper.getMainLooper())

  companion object {
    val instance: MainHandlerFactory = MainHandlerFactory()
  }
}
