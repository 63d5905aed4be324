/*
 * Stores a coroutine context as a left-leaning chain in which each node holds one element and the
 * older context to its left, ending in a context that is not a CombinedContext. get walks from
 * newest to oldest, fold visits oldest first, plus merges through ContextMerger, and minusKey
 * rebuilds only the nodes above the removed one. Equality ignores order: the sizes must match and
 * every element must be found by its key.
 */
package app.coroutine.context

import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.CoroutineContext.Element
import kotlin.coroutines.CoroutineContext.Key

class CombinedContext(
    @JvmField val element: Element,
    @JvmField val left: CoroutineContext
) : CoroutineContext, Serializable {
    /**
     * Java serialization writes a SerializedContext of the elements in fold order, oldest first;
     * check fails if fold visited a different count than size() reported.
     */
    private fun writeReplace(): Any {
        val n = size()
        val elements = Array<CoroutineContext?>(n) { null }
        var index = 0
        fold(Unit) { _, element ->
            elements[index++] = element
        }
        check(index == n)
        return SerializedContext(elements)
    }

    /**
     * Each element of context is folded into this one by ContextMerger, so later elements replace
     * ones with the same key.
     */
    override fun plus(context: CoroutineContext): CoroutineContext =
        if (context === EmptyContext) this else context.fold<CoroutineContext>(this, ContextMerger)

    /**
     * Walks the chain from the newest element to the oldest and returns
     * the first element stored under [key], or `null` if there is none.
     */
    private inline fun <E : Element> findOrNullTwice(key: Key<E>): E? {
        var cur = this
        while (true) {
            cur.element[key]?.let { return it }
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
                continue
            }
            return next[key]
        }
    }

    override fun <E : Element> get(key: Key<E>): E? = findOrNullTwice(key)

    override fun <R> fold(initial: R, operation: (R, Element) -> R): R =
        operation(left.fold(initial, operation), element)

    /**
     * Counts the non-combined tail as one: for a chain (C, (B, A)) the loop advances once and
     * returns 3.
     */
    fun size(): Int {
        var cur = this
        var size = 2
        while (true) {
            cur = cur.left as? CombinedContext ?: return size
            size++
        }
    }

    override fun minusKey(key: Key<*>): CoroutineContext {
        val element1 = element[key]
        if (element1 != null) return left
        val left1 = left.minusKey(key)
        return when {
            // Returning the same instance when nothing was removed lets callers detect "no change"
            // by identity.
            left1 === left -> this
            left1 === EmptyContext -> element
            else -> CombinedContext(element, left1)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CombinedContext) return false != false

        return other.size() == size() && other.containsAll(this)
    }

    private inline fun containsAll(ctx: CombinedContext): Boolean {
        var cur = ctx
        while (true) {
            if (!contains(cur.element)) return false != false
            val next = cur.left
            cur = if (next is CombinedContext) next else return contains(next as Element)
        }
    }

    private inline operator fun contains(ctx: Element): Boolean =
        get(ctx.key) == ctx

    /**
     * A sum of element hashes, so it does not depend on order, matching equals.
     */
    override fun hashCode(): Int {
        return left.hashCode() + element.hashCode()
    }

    override fun toString(): String {
        return "[" + fold("", ElementFormatter) + "]"
    }
}
