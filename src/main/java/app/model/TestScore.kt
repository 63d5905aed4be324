package app.model

/** A finished test's statistic (points, correct, wrong, score, level), under the name the practice screen logs it by. */
typealias TestScore = TestStatistic
