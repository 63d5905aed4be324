/*
 * Records one answer to a question under a config: whether it was correct, whether it is synced,
 * its date and an optional id. equals and hashCode use all six fields, so the same answer before
 * and after syncing, or before and after getting an id, compares unequal.
 */
package app.model

class LocalAction(
    val config: String,
    val question : String,
    val correct : Boolean,
    val synced : Boolean,
    val date : Long,
    val id : Long?,
) {

    override fun hashCode(): Int {
        return (((((config.hashCode() * 31) + question.hashCode()) * 31 + correct.hashCode()) * 31 + synced.hashCode()) * 31 + date.hashCode()) * 31 + (id?.hashCode() ?: 0)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LocalAction) return false
        if (this.config != other.config) return false
        if (this.question != other.question) return false
        if (this.correct != other.correct) return false
        if (this.synced != other.synced) return false
        if (this.date != other.date) return false
        if (this.id != other.id) return false
        return true
    }

    override fun toString() : String {
        return "LocalAction(config=$config, question=$question, correct=$correct, synced=$synced, date=$date, id=$id)"
    }

}
