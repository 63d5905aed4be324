package app.achievements

/** The local question mapper under the name this package imports it by. */
typealias LocalQuestionMapper = app.mapper.LocalQuestionMapper
