package quiz

/** A question of a generated test, given by its code (the test's questions are loaded by code). */
typealias Question = String
