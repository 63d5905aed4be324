package app.events

/** The question list's provider callback holder, under the name this package's callers use. */
typealias QuestionListComponents = app.provider.QuestionListComponents
