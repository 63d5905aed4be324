/*
 * No call on it has any effect, because report is empty and the inherited defaults lead only to
 * report.
 */
package handlers

/**
 * The ad repository that composition sees where none was provided (the default of
 * adsui.LocalAdRepository): it drops every report.
 */
class ContextHandler : AdRepository {
    override fun report(context: Any, type: AdType, message: String?) {
    }
}
