/*
 * Callback handed the result event a request finished with, which may be null.
 */
package app.events

import app.results.ResultEvent

/** Handles the result a request ended with. */
fun interface ResultHandler {
    fun handle(event: ResultEvent?)
}
