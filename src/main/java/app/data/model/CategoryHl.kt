package app.data.model

/** The category with its names, under the name the stored models use. */
typealias CategoryHl = app.model.CategoryHl
