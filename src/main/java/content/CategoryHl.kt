package content

/** The category with its names, under the name the mapping collector uses. */
typealias CategoryHl = app.model.CategoryHl
