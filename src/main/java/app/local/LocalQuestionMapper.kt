package app.local

/** The local question mapper under the name this package imports it by (app.mapper.LocalQuestionMapper). */
typealias LocalQuestionMapper = app.mapper.LocalQuestionMapper
