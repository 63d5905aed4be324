/*
 * Holds a question's content data: code, category and config, plus optional reference, type,
 * points, image and difficulty. equals and hashCode cover all eight fields.
 */
package app.model

class Question(
    val code : String,
    val category : String,
    val config : String,
    val reference : String?,
    val type : String?,
    val points : Int?,
    val image: String?,
    val difficulty: QuestionDifficulty?,
){

    override fun hashCode(): Int {
        // hashCode() on the nullable fields resolves to Kotlin's Any?.hashCode extension, which
        // returns 0 for null, so no null checks are needed. The difficulty part follows
        // QuestionDifficulty's own field-wise hash.
        return ((((((((code.hashCode() * 31) + category.hashCode()) * 31 + config.hashCode()) * 31 + reference.hashCode()) * 31 + type.hashCode()) * 31 + points.hashCode()) * 31 + image.hashCode()) * 31 + difficulty.hashCode())
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Question) return false
        if (this.code != other.code) return false
        if (this.category != other.category) return false
        if (this.config != other.config) return false
        if (this.reference != other.reference) return false
        if (this.type != other.type) return false
        if (this.points != other.points) return false
        if (this.image != other.image) return false
        if (this.difficulty != other.difficulty) return false
        return true
    }

    override fun toString() : String {
        return "Question(code=$code, category=$category, config=$config, reference=$reference, type=$type, points=$points, image=$image, difficulty=$difficulty)"
    }

}
