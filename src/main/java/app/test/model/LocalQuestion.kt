package app.test.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import app.data.model.Difficulty

/**
 * Represents a question as stored in the local device database.
 *
 * Contains the metadata and progress information for a single question within an exam
 * configuration.
 *
 * @property code Unique question identifier within the configuration.
 * @property category The question category.
 * @property config The configuration identifier this question belongs to.
 * @property status The user's learning status for this question.
 * @property favourite Indicates whether the user has marked this question as a favorite.
 * @property sequence The position of this question within the overall sequence.
 * @property sequenceModified Timestamp indicating when the sequence position was last modified.
 * @property difficulty Optional difficulty assigned to this question.
 */
@Entity(tableName = "localquestion")
data class LocalQuestion(
    @PrimaryKey @ColumnInfo(name = "code") val code: String,
    @ColumnInfo(name = "category") val category: String,
    @ColumnInfo(name = "config") val config: String,
    @ColumnInfo(name = "status") val status: Int,
    @ColumnInfo(name = "favourite") val favourite: Boolean,
    @ColumnInfo(name = "sequence") val sequence: Int,
    @ColumnInfo(name = "sequenceModified") val sequenceModified: Long,
    @ColumnInfo(name = "difficulty") val difficulty: Difficulty?,
)
