package navigation

import androidx.navigation.NavOptions

/**
 * Navigation's NavOptions from its fields in constructor order: single top, restore state, the
 * destination to pop up to (-1 for none), whether it is popped too and its state saved, and the
 * enter and exit animations (-1 for none).
 */
fun QuestionListComponents(
    singleTop: Boolean,
    restoreState: Boolean,
    popUpToId: Int,
    popUpToInclusive: Boolean,
    popUpToSaveState: Boolean,
    enterAnim: Int,
    exitAnim: Int,
): NavOptions = NavOptions.Builder()
    .setLaunchSingleTop(singleTop)
    .setRestoreState(restoreState)
    .setPopUpTo(popUpToId, popUpToInclusive, popUpToSaveState)
    .setEnterAnim(enterAnim)
    .setExitAnim(exitAnim)
    .build()
