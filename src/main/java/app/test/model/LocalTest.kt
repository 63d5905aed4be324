package app.test.model

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Represents a test session as stored in the local device database.
 *
 * Encapsulates metadata about a learning session including its configuration, timing information,
 * learning mode, execution state, and statistical results.
 *
 * @property config The configuration identifier this test is based on.
 * @property mode The learning mode for this test.
 * @property sequence The sequence number of this test.
 * @property position The current position within the test (index of the current question).
 * @property category Optional category applied when creating this test.
 * @property state The current lifecycle state of the test.
 * @property created Timestamp indicating when the test was created.
 * @property finished Timestamp indicating when the test was completed, or -1 if not finished.
 * @property started Timestamp indicating when the test was started, or -1 if not started.
 * @property synced Indicates whether the test has been synced.
 * @property statistic Statistics of the test; all values are -1 until set.
 * @property id Database primary key for this test record.
 */
@Entity(tableName = "localtest")
data class LocalTest(
    @ColumnInfo(name = "config") val config: String,
    @ColumnInfo(name = "mode") val mode: LearningMode,
    @ColumnInfo(name = "sequence") val sequence: Int = 0,
    @ColumnInfo(name = "position") val position: Int = 0,
    @ColumnInfo(name = "category") val category: String? = null,
    @ColumnInfo(name = "state") val state: TestState = TestState.CREATED,
    @ColumnInfo(name = "created") val created: Long = System.currentTimeMillis(),
    @ColumnInfo(name = "finished") val finished: Long = -1,
    @ColumnInfo(name = "started") val started: Long = -1,
    @ColumnInfo(name = "synced") val synced: Boolean = false,
    @Embedded val statistic: TestStatistic = TestStatistic(
        percent = -1f,
        score = -1,
        correct = -1,
        wrong = -1,
        points = -1,
        level = AnswerResult.FAILED
    ),
    @PrimaryKey(autoGenerate = true) var id: Long? = null
)
