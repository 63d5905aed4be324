package store

/** The Play store opener under the name the learn navigation uses (app.flow.mapper.ConfigStore). */
typealias StoreLauncher = app.flow.mapper.ConfigStore
