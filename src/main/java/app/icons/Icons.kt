/*
 * Collects the icon constants screens read by name, as static fields that Java and Kotlin reach
 * without an instance. Several names show the same vector. A name defined from another field
 * follows it, but names set separately from Icons do not change together.
 */
package app.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ArrowBack
import androidx.compose.material.icons.automirrored.rounded.ArrowForward
import androidx.compose.material.icons.automirrored.rounded.TrendingUp
import androidx.compose.material.icons.rounded.Add
import androidx.compose.material.icons.rounded.AdminPanelSettings
import androidx.compose.material.icons.rounded.Apps
import androidx.compose.material.icons.rounded.Bookmark
import androidx.compose.material.icons.rounded.Cancel
import androidx.compose.material.icons.rounded.Check
import androidx.compose.material.icons.rounded.CheckCircle
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material.icons.rounded.DoneAll
import androidx.compose.material.icons.rounded.EmojiEvents
import androidx.compose.material.icons.rounded.ErrorOutline
import androidx.compose.material.icons.rounded.Favorite
import androidx.compose.material.icons.rounded.FiberNew
import androidx.compose.material.icons.rounded.HelpOutline
import androidx.compose.material.icons.rounded.Lock
import androidx.compose.material.icons.rounded.LockOpen
import androidx.compose.material.icons.rounded.Mail
import androidx.compose.material.icons.rounded.Pause
import androidx.compose.material.icons.rounded.PlayArrow
import androidx.compose.material.icons.rounded.PlayCircle
import androidx.compose.material.icons.rounded.Repeat
import androidx.compose.material.icons.rounded.Star
import androidx.compose.material.icons.rounded.StarHalf
import androidx.compose.material.icons.rounded.StarOutline
import androidx.compose.material.icons.rounded.SystemUpdate
import androidx.compose.material.icons.rounded.TaskAlt
import androidx.compose.material.icons.rounded.WifiOff
import androidx.compose.ui.graphics.vector.ImageVector

/** The app's icons, from Material's rounded set. */
object AppIcons {
    @JvmField val Active: ImageVector = Icons.Rounded.PlayCircle
    /**
     * Locked and Lock are the same vector, each taken separately from Icons, so changing one
     * leaves the other as it is.
     */
    @JvmField val Locked: ImageVector = Icons.Rounded.Lock
    @JvmField val Unlocked: ImageVector = Icons.Rounded.LockOpen
    @JvmField val Lock: ImageVector = Icons.Rounded.Lock
    @JvmField val Completed: ImageVector = Icons.Rounded.TaskAlt
    /**
     * Contest, trophy and level3 all show EmojiEvents.
     */
    @JvmField val Contest: ImageVector = Icons.Rounded.EmojiEvents
    @JvmField val trophy: ImageVector = Icons.Rounded.EmojiEvents
    @JvmField val Favorites: ImageVector = Icons.Rounded.Favorite
    @JvmField val Repetition: ImageVector = Icons.Rounded.Repeat
    /**
     * Auto-mirrored icons flip in right-to-left layouts.
     */
    @JvmField val Progress: ImageVector = Icons.AutoMirrored.Rounded.TrendingUp
    /**
     * This is the same vector as arrowIcon in ArrowBackIcons.
     */
    @JvmField val Next: ImageVector = Icons.AutoMirrored.Rounded.ArrowForward
    @JvmField val Update: ImageVector = Icons.Rounded.SystemUpdate
    @JvmField val WifiOff: ImageVector = Icons.Rounded.WifiOff
    @JvmField val primaryAction: ImageVector = Icons.Rounded.Add
}

/** The icons of navigation, answers, categories and test states. */
object ArrowBackIcons {
    /**
     * The back arrow is mirrored in right-to-left layouts, like the forward arrow.
     */
    @JvmField val ArrowBack: ImageVector = Icons.AutoMirrored.Rounded.ArrowBack
    /**
     * BACK and backIcon are read from ArrowBack, so they must stay declared after it, because
     * object fields initialise from top to bottom.
     */
    @JvmField val BACK: ImageVector = ArrowBack
    @JvmField val backIcon: ImageVector = ArrowBack
    @JvmField val arrowIcon: ImageVector = Icons.AutoMirrored.Rounded.ArrowForward
    /**
     * CLEAR and Incorrect are both the plain Close cross.
     */
    @JvmField val CLEAR: ImageVector = Icons.Rounded.Close
    @JvmField val Correct: ImageVector = Icons.Rounded.Check
    @JvmField val Incorrect: ImageVector = Icons.Rounded.Close
    /**
     * The lower-case correct and incorrect alias the capitalised fields declared above them.
     */
    @JvmField val correct: ImageVector = Correct
    @JvmField val incorrect: ImageVector = Incorrect
    /**
     * incorrectChecked and CategoryIncorrect are both Cancel, a cross inside a circle, unlike
     * Incorrect's bare cross.
     */
    @JvmField val incorrectChecked: ImageVector = Icons.Rounded.Cancel
    @JvmField val CategoryAll: ImageVector = Icons.Rounded.Apps
    @JvmField val CategoryCorrect: ImageVector = Icons.Rounded.CheckCircle
    @JvmField val CategoryIncorrect: ImageVector = Icons.Rounded.Cancel
    @JvmField val CategoryMultipleCorrect: ImageVector = Icons.Rounded.DoneAll
    @JvmField val CategoryMultipleIncorrect: ImageVector = Icons.Rounded.ErrorOutline
    @JvmField val CategoryUnanswered: ImageVector = Icons.Rounded.HelpOutline
    @JvmField val bookmarkIcon: ImageVector = Icons.Rounded.Bookmark
    @JvmField val infoAdminIcon: ImageVector = Icons.Rounded.AdminPanelSettings
    @JvmField val titleMailIcon: ImageVector = Icons.Rounded.Mail
    @JvmField val mailTitleIcon: ImageVector = titleMailIcon
    /**
     * The created, started and paused test states map to the new, play and pause marks.
     */
    @JvmField val stateCreated: ImageVector = Icons.Rounded.FiberNew
    @JvmField val stateStarted: ImageVector = Icons.Rounded.PlayArrow
    @JvmField val statePaused: ImageVector = Icons.Rounded.Pause
    /**
     * level0 to level3 rise from an empty star through a half star and a full star to a trophy.
     */
    @JvmField val level0: ImageVector = Icons.Rounded.StarOutline
    @JvmField val level1: ImageVector = Icons.Rounded.StarHalf
    @JvmField val level2: ImageVector = Icons.Rounded.Star
    @JvmField val level3: ImageVector = Icons.Rounded.EmojiEvents
    /** Launcher shortcut icons (drawable resources, app.shortcuts.ShortcutInstaller). */
    @JvmField val ic_learn_coach_icon: Int = com.fenrorio.itheory.R.drawable.ic_learn_coach_icon
    /**
     * Unlike the other fields, these are drawable resource ids from the app's R class. They are
     * Ints, not vectors, so they cannot be drawn as an ImageVector.
     */
    @JvmField val ic_new_test_icon: Int = com.fenrorio.itheory.R.drawable.ic_new_test_icon
}
