/*
 * Holds three filled Material vectors for the teacher-card marks, exposed as static fields for
 * Java callers. They come from the filled set, not the rounded set that AppIcons uses.
 */
package app.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.EmojiEvents
import androidx.compose.material.icons.filled.Leaderboard
import androidx.compose.material.icons.filled.RateReview
import androidx.compose.ui.graphics.vector.ImageVector

/** The marks a teacher's card shows: a premium teacher's crown, the rank, a located teacher's review. */
object PaddingDrawable {
    @JvmField
    val crown: ImageVector = Icons.Filled.EmojiEvents

    @JvmField
    val cross_rank: ImageVector = Icons.Filled.Leaderboard

    @JvmField
    val review_teacher: ImageVector = Icons.Filled.RateReview
}
