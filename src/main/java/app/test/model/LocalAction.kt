/*
 * Records whether a question was answered correctly for a config; synced defaults to false and
 * date to creation time.
 */
package app.test.model

data class LocalAction(
    val config : String,
    val question: String,
    val correct: Boolean,
    val synced : Boolean = false,
    val date: Long = System.currentTimeMillis(),
    val id : Long? = null) {

}
