package app.learn.ui

/** The local action mapper under the name this package imports it by. */
typealias LocalActionMapper = app.mapper.LocalActionMapper
