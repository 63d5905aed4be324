/*
 * Maps the practice screen's next-button text to its string resource.
 */
package app.lesson

import app.strings.AppStrings

/** The practice screen's texts under the names the button contents use. */
object LessonStrings {
    val practice_btn_next: Int = AppStrings.core_data_practice_btn_main_next
}
