/*
 * Holds one immutable snapshot of a loaded question session: its codes, position, mode, finished
 * flag, and a second language with its on flag.
 */
package app.lesson

import app.model.ContentMode

data class Loaded(
    val testId: Long,
    val createdTimeStamp: Long,
    val maxTime: Long,
    val admin: Boolean,
    val questionCodes: ArrayList<String>,
    val position: Int,
    val mode: ContentMode,
    val finished: Boolean,
    val copyright: String?, // content copyright, null if no copyright
    val additionalLanguage: Pair<String, Boolean>
) : UiState
