/*
 * Implements the ad reporter by discarding every report, whatever its context, type or message.
 */
package app.callback

import handlers.AdRepository
import handlers.AdType

internal class EmptyReporter : AdRepository {
  override fun report(context: Any, type: AdType, message: String?) {
    // do nothing
  }
}
