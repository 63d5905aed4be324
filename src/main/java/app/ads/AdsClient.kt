/*
 * Holds back ad-attribution requests until the locks they wait on are released. Locks are held and
 * released one by one, each request is queued with the set it waits on, and processNext runs the
 * requests that are free.
 */
package app.ads

/** The ad-attribution client (Branch's): the queue of its server requests. */
class AdsClient(@JvmField val queue: AdsQueue)

/** The locks that hold the request queue back until what they wait for has come. */
enum class AdsLock { GAID_FETCH_WAIT_LOCK, SDK_INIT_WAIT_LOCK, USER_SET_WAIT_LOCK }

/**
 * The client's request queue: a request runs once none of the locks it was queued under is held
 * any more.
 */
class AdsQueue {
    private val held = HashSet<AdsLock>()
    private val waiting = ArrayList<Pair<Set<AdsLock>, Runnable>>()

    fun lock(lock: AdsLock) {
        synchronized(this) { held.add(lock) }
    }

    fun unlock(lock: AdsLock) {
        synchronized(this) { held.remove(lock) }
    }

    fun enqueue(locks: Set<AdsLock>, request: Runnable) {
        synchronized(this) { waiting.add(locks to request) }
    }

    /** Runs the waiting requests whose locks are all released; [reason] names what released them. */
    fun processNext(reason: String) {
        val ready = synchronized(this) {
            // A request queued with an empty lock set is free at once; one stays queued while any
            // of its locks is held.
            val free = waiting.filter { (locks, _) -> locks.none { it in held } }
            waiting.removeAll(free)
            free
        }
        // Requests run outside the monitor, so other threads aren't blocked while they run.
        ready.forEach { it.second.run() }
    }
}
