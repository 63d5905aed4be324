package app.model

/** A statistic of answered questions only: none answered more than once, none left out. */
fun CategoryStatistic(total: Int, correct: Int, incorrect: Int) = CategoryStatistic(total, correct, incorrect, 0, 0, 0)
