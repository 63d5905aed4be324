/*
 * Maps each in-app link target to the lowercase path segment written after the scheme. Enum names
 * and segments differ only for PLAY_STORE, whose segment has no underscore.
 */
package deeplink

/**
 * The in-app targets of the app's links, de_boat_standardDefault://<destination>?<parameters>, as
 * AppUtils.buildDeepLink writes them and the navigation graph matches them.
 */
enum class DeepLinkTarget(val destination: String) {
    LEARN("learn"),
    CATEGORY("category"),
    TEST("test"),
    STATISTIC("statistic"),
    SETTINGS("settings"),
    PRACTICE("practice"),
    DIALOG("dialog"),
    SEARCH("search"),
    TEACHER("teacher"),
    PLAY_STORE("playstore"),
}
