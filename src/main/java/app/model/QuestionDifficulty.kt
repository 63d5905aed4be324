/*
 * Holds a question's difficulty figures as mutable fields with defaults, so an empty instance can
 * be made first and filled one field at a time. equals and hashCode compare all five fields.
 */
package app.model

/**
 * A question's difficulty figures; the content readers fill the four figures, question stays empty.
 */
class QuestionDifficulty {
    var question : String = ""
    var difficulty : Int = 0
    var percentage : Double? = null
    var count : Int = 0
    var decay : Double? = null

    override fun hashCode(): Int {
        // difficulty seeds the hash as a plain Int, and a null percentage or decay adds 0. Every
        // field is a var, so changing one after the object is used as a hash key moves it to
        // another bucket.
        return ((((difficulty * 31) + percentage.hashCode()) * 31 + count.hashCode()) * 31 + decay.hashCode()) * 31 + question.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is QuestionDifficulty) return false
        if (this.difficulty != other.difficulty) return false
        if (this.percentage != other.percentage) return false
        if (this.count != other.count) return false
        if (this.decay != other.decay) return false
        if (this.question != other.question) return false
        return true
    }

    override fun toString() : String {
        return "QuestionDifficulty(difficulty=$difficulty, percentage=$percentage, count=$count, decay=$decay, question=$question)"
    }

}
