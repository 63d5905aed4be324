package navigation

/** The test view model's answer repository, under the name the view model component builds it by. */
typealias ActivityNavigator = app.answers.AnswerRepository
