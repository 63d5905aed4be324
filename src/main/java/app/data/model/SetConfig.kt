package app.data.model

/** A content set's configuration, under the name the stored models use. */
typealias SetConfig = app.model.SetConfig
