/*
 * Attaches state to ResultViewModel from outside: a lazily created map of category flows by
 * question code, and a content source that must be set before it is read. Both live in weak maps,
 * which drop an entry once its view model is gone. Each map is accessed only while synchronized on
 * itself.
 */
package app.week

import app.quiz.results.ResultViewModel
import java.util.WeakHashMap

// The result view model's category totals (ComposeLambda kind 10) under the names the week's
// lambda reads them by: per question code, the flow of its category, kept per view model.

private val totals = WeakHashMap<ResultViewModel, MutableMap<String, Any>>()
/**
 * Reading the repository before any set throws IllegalStateException.
 */
private val sources = WeakHashMap<ResultViewModel, ContentSource>()

/** The category flows of the result's questions already asked for, by question code. */
val ResultViewModel.codeToTotal: MutableMap<String, Any>
    get() = synchronized(totals) { totals.getOrPut(this) { HashMap() } }

/** Where the result's categories are read: the content DAO that the view model was given. */
var ResultViewModel.repository: ContentSource
    get() = synchronized(sources) { sources[this] } ?: error("No content source given to this result")
    set(value) = synchronized(sources) { sources[this] = value }

/** A content DAO, as [target]. */
class ContentSource(@JvmField val target: Any)
