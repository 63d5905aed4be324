/*
 * Describes one test run: its mode, config, optional category and sequence, creation, start and
 * finish times, current position and statistic. Run state sits in the private _state and is read
 * and written through state and isFinished. Being a data class, its generated copy, toString and
 * componentN still carry _state and synced, while equals and hashCode are written by hand.
 */
package app.model

data class LocalTest(
    private var _state : RunState,
    val mode: ContentMode,
    val config: String,
    val category: String?,
    val sequence: Int?,
    val created: Long,
    var started: Long,
    var finished: Long,
    var position: Int,
    var statistic: TestStatistic,
    val synced : Boolean,
    val id : Long?
) {

    /**
     * Passed only when the statistic's level is GOOD or PERFECT; any other level counts as not
     * passed.
     */
    val isPassed: Boolean
        get() = statistic.level == LevelKind.GOOD || statistic.level == LevelKind.PERFECT

    var state: RunState
        get() = _state
        set(value) { _state = value }

    fun isFinished() : Boolean {
        return _state == RunState.FINISHED
    }

    // synced is not part of equality
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as LocalTest
        if (mode != other.mode) return false
        if (config != other.config) return false
        if (category != other.category) return false
        if (sequence != other.sequence) return false
        if (created != other.created) return false
        if (started != other.started) return false
        if (finished != other.finished) return false
        if (position != other.position) return false
        if (statistic != other.statistic) return false
        if (id != other.id) return false
        if (_state != other._state) return false
        return (_state == RunState.STARTED) == (other._state == RunState.STARTED)
    }

    override fun hashCode(): Int {
        // Leaves out _state and synced, so the hash stays the same as the run changes state, and
        // equal tests still hash alike. A null category or sequence adds 0.
        return ((((((((mode.hashCode() * 31 + config.hashCode()) * 31 + (category?.hashCode() ?: 0)) * 31 + (sequence ?: 0)) * 31 + created.hashCode()) * 31 + started.hashCode()) * 31 + finished.hashCode()) * 31 + position) * 31 + statistic.hashCode()) * 31 + (id?.hashCode() ?: 0)
    }

}
