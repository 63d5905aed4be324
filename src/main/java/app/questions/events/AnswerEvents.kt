/*
 * Forwards a picked answer value to one untyped callback, then the question's code to another, in
 * that order.
 */
package app.questions.events

/**
 * An answer's events; [kind] 10 hands a value picked for [questionCode] to [onAnswer] and then to
 * [onChange].
 */
@Suppress("UNCHECKED_CAST")
class AnswerEvents(
    private val kind: Int,
    private val onAnswer: Function1<*, *>,
    private val questionCode: String,
    private val onChange: Function1<*, *>,
) : (Any?) -> Unit {
    /**
     * Both casts are unchecked, so onChange must accept a String.
     */
    override fun invoke(value: Any?) {
        (onAnswer as (Any?) -> Any?).invoke(value)
        (onChange as (Any?) -> Any?).invoke(questionCode)
    }
}
