package app.room

/** The banner maker under the name this package uses (app.runtime2.ConfigProvider). */
typealias ConfigProvider = app.runtime2.ConfigProvider
