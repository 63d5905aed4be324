package ranges

/** The progression from [first] to [last] by [step]. */
fun NumberRange(first: Int, last: Int, step: Int): IntProgression = IntProgression.fromClosedRange(first, last, step)
