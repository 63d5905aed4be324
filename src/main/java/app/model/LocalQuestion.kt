/*
 * Tracks a question's local state within a config: status, answer sequence and when it changed,
 * favourite flag and optional difficulty. equals and hashCode read every field, including the
 * mutable ones.
 */
package app.model

/**
 * sequence, sequenceModified and favourite can change after creation and feed the hash, so they
 * must not be changed while the object sits in a hash set or serves as a map key, or it can no
 * longer be found there.
 */
class LocalQuestion(
    val code : String,
    val category : String,
    val config: String,
    val status: Int,
    var sequence: Int,
    var sequenceModified: Long,
    var favourite: Boolean,
    val difficulty: QuestionDifficulty?,
) {

    /** The answer sequence, under the name the debug upload of random sequences sets it by. */
    var timeStamp: Int
        get() = sequence
        set(value) { sequence = value }

    override fun hashCode(): Int {
        // A null difficulty adds 0; a present one hashes by its own five fields, so editing that
        // QuestionDifficulty also changes this hash.
        return (((((((code.hashCode() * 31) + category.hashCode()) * 31 + config.hashCode()) * 31 + status.hashCode()) * 31 + sequence.hashCode()) * 31 + sequenceModified.hashCode()) * 31 + favourite.hashCode()) * 31 + (difficulty?.hashCode() ?: 0)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LocalQuestion) return false
        if (this.code != other.code) return false
        if (this.category != other.category) return false
        if (this.config != other.config) return false
        if (this.status != other.status) return false
        if (this.sequence != other.sequence) return false
        if (this.sequenceModified != other.sequenceModified) return false
        if (this.favourite != other.favourite) return false
        if (this.difficulty != other.difficulty) return false
        return true
    }

    override fun toString() : String {
        return "LocalQuestion(code=$code, category=$category, config=$config, status=$status, sequence=$sequence, sequenceModified=$sequenceModified, favourite=$favourite, difficulty=$difficulty)"
    }

}
