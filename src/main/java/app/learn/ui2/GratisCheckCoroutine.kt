/*
 * Returns true only when the content set is named GRATIS and notifications are enabled in
 * settings.
 */
package app.learn.ui2

import app.config.SettingsProxy.INSTANCE as SettingsProxy
import app.model.SetConfigHl

suspend fun gratisCheck(data: SetConfigHl): Boolean =
    data.contentSet.name == "GRATIS" && SettingsProxy.delegate.isNotificationsEnabled()
