/*
 * An immutable config with a builder that copies its level, changes it and builds a new config.
 */
package app.proto

/** A configuration message with a level (a negative one is unset); built through [toBuilder]. */
class ProtoConfig(@JvmField val level: Float) {
    fun toBuilder(): Any = ProtoConfigBuilder(level)

    companion object {
        // A shared default with level 0.
        private val DEFAULT = ProtoConfig(0.0f)

        @JvmStatic
        fun getDefaultInstance(): ProtoConfig = DEFAULT
    }
}

class ProtoConfigBuilder(private var level: Float) {
    /**
     * Returns the builder itself, so calls can be chained.
     */
    fun setLevel(level: Float): ProtoConfigBuilder {
        this.level = level
        return this
    }

    /**
     * Builds a new config each time, so the builder can be reused.
     */
    fun build(): Any = ProtoConfig(level)
}
