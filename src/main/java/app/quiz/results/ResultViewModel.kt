package app.quiz.results

/** The test result's view model under the name the result screens use. */
typealias ResultViewModel = result.ResultViewModel
