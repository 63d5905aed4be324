package app.dialog

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import app.strings.AppStrings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Submits [rating]. Without a rating or with at least four stars, and if the app was not rated
 * yet, the Play Store page of the app is opened first.
 */
fun CoroutineScope.launchRatingSubmit(
    viewModel: RatingViewModel,
    rating: Float,
    context: Context,
): Job = launch {
    val isRated = viewModel.ratingValueProvider.isRated()
    // A rating of 0 means no star was chosen and is treated like 4 or more. Ratings between them
    // never open the store. The store page is skipped once the app is rated.
    if ((rating == 0.0f || rating >= 4.0f) && !isRated) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse("market://details?id=" + context.applicationContext.packageName)
        // This limits the intent to the Play Store app. The resolveActivity check shows a toast
        // instead of starting an activity that is not installed.
        intent.setPackage("com.android.vending")
        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(intent)
        } else {
            Toast.makeText(
                context,
                context.getString(AppStrings.core_data_toast_no_play_store),
                Toast.LENGTH_SHORT,
            ).show()
        }
    }
    // The thanks toast and submitRating run on every path, even when the store could not be
    // opened.
    Toast.makeText(
        context,
        context.getString(AppStrings.core_data_toast_rating_thanks),
        Toast.LENGTH_SHORT,
    ).show()
    viewModel.submitRating(rating)
}
