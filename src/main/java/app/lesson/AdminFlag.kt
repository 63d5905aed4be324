package app.lesson

import app.model.UserData

/**
 * The flag the practice screen's state carries as `admin` (Loaded.admin shows the report-by-mail
 * button): the user data's admin mode, under the name the test view model reads.
 */
internal val UserData.isPremium: Boolean get() = adminMode
