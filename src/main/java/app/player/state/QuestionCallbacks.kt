/*
 * Holds the two callbacks a question card raises; QuestionViewModel implements both through its
 * constructor.
 */
package app.player.state

/** What a question card reports: the mail (report an error) button and the bookmark toggle. */
interface QuestionCallbacks {
    val onMailClicked: (String) -> Unit
    val onBookmarkChanged: (String, Boolean) -> Unit
}
