package app.model

/** What a click on a question's media opens, under the name the cards use. */
typealias ClickAction = MediaType
