package app.navigation2

/** The learn screen's navigation under the name the action screen builds it by. */
typealias LearnNavigationActions = AppNavigator
