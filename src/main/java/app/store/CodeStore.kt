package app.store

/**
 * The type of app.ui2.codeStore, which the tree declares and never sets or reads; it has no
 * members because no caller uses one.
 */
class CodeStore
