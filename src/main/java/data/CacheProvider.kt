package data

/** The banner maker under the name this package uses (app.runtime2.ConfigProvider). */
typealias CacheProvider = app.runtime2.ConfigProvider
