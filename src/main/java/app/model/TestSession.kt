package app.model

/** A test as it is taken: the test and its questions, in order; test.position is the current one. */
data class TestSession(
    val test: LocalTest,
    val questions: List<TestQuestion>,
) {
    /** The question at the test's position, or null before the first or after the last. */
    fun currentAnswer(): TestQuestion? = questions.getOrNull(test.position)
}
