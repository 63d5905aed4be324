package app.action.mapper

/** The local action mapper under the name this package imports it by (app.mapper.LocalActionMapper). */
typealias LocalActionMapper = app.mapper.LocalActionMapper
