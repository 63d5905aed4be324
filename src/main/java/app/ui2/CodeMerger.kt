/*
 * Merges incoming answer pairs into a local copy of the existing ones and counts how many incoming
 * pairs the merged list contains.
 */
package app.ui2

import app.model.AnswerPair
import app.store.CodeStore

var codeStore: CodeStore? = null

fun mergeCodes(existing: List<AnswerPair>, new: Set<AnswerPair>): Pair<Boolean, Int> {
    return mergeCodeSets(existing.toSet(), new)
}

fun mergeCodeSets(existing: Set<AnswerPair>, new: Set<AnswerPair>): Pair<Boolean, Int> {
    val existingList = existing.toMutableList()
    val existingCodes = existingList.map { it.code }.toSet()
    val newInsertions = new
        .filter { it.code !in existingCodes }
        .map { it.copy(switchOn = false) }
    existingList += newInsertions

    val mergedCodes = new.intersect(existingList.toSet())
    val mergedCount = mergedCodes.size
    // True only when all incoming pairs are found; an empty new set gives (true, 0).
    val changed = mergedCount == new.size

    return Pair(changed, mergedCount)
}
