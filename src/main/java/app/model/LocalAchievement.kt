/*
 * Holds one achievement entry for a config, with its unlocked flag, date and optional id. The
 * short constructor makes a locked entry, while copy always yields an unlocked one. equals and
 * hashCode compare all five fields.
 */
package app.model

import annotations.DataModel

@DataModel
class LocalAchievement(
    val config: String,
    val achievement: ItemCategory,
    val unlocked: Boolean,
    val date : Long,
    val id : Long?
) {

    /**
     * Makes a locked entry with a null id; when no date is given, it is -1.
     */
    constructor(
        config : String,
        achievement: ItemCategory,
        date : Long = -1
        ) : this(
        config = config,
        achievement = achievement,
        unlocked = false,
        date = date,
        id = null
    )

    /**
     * Unlike a data class copy, this always sets unlocked to true and keeps achievement and id, so
     * copy(date = t) on a locked entry returns its unlocked form dated t.
     */
    fun copy(
        config: String = this.config,
        date: Long = this.date
    ) : LocalAchievement {
        return LocalAchievement(
            config = config,
            achievement = achievement,
            unlocked = true,
            date = date,
            id = id
        )
    }

    override fun hashCode(): Int {
        // A null id adds 0, the same as id 0L, yet equals still tells those two apart.
        return ((((config.hashCode() * 31) + achievement.hashCode()) * 31 + unlocked.hashCode()) * 31 + date.hashCode()) * 31 + (id?.hashCode() ?: 0)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LocalAchievement) return false
        if (this.config != other.config) return false
        if (this.achievement != other.achievement) return false
        if (this.unlocked != other.unlocked) return false
        if (this.date != other.date) return false
        if (this.id != other.id) return false
        return true
    }

    override fun toString() : String {
        return "LocalAchievement(config=$config, achievement=$achievement, unlocked=$unlocked, date=$date, id=$id)"
    }

    companion object

}
