package app.results

/** The result a request ended with: its code and message. */
class ResultEvent(@JvmField val code: Int, @JvmField val message: String?)
