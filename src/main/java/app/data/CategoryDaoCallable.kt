package app.data

/** The content DAO's query callable, under the name the category count reads it (its kind 11 counts in a transaction). */
typealias CategoryDaoCallable = app.content.query.QueryCallable
