/*
 * Resource ids for the reminder switch, read from AppStrings when the object is first used.
 */
package app.preferences

import app.strings.AppStrings

/** The strings of the reminder switch: its title and its summary while on and off. */
object PreferenceStrings {
    @JvmField val toggleTitle: Int = AppStrings.core_data_onboarding_notification_title
    @JvmField val toggleSummaryOn: Int = AppStrings.core_data_onboarding_notification_desc
    @JvmField val toggleSummaryOff: Int = AppStrings.core_data_onboarding_notification_btn
}
