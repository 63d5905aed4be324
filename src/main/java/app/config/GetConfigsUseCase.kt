/*
 * Builds a flow of the content sets grouped into ButtonGroup buckets from three sources: the user
 * data, every set row read from the database, and the valid licences. combine emits nothing until
 * each source has emitted once. After that it runs a new LocaleGroupingJob with the latest three
 * values whenever any source emits. observeSets supplies the set rows through a query flow that
 * reads again after writes to the set or set_name table.
 */
package app.config

import app.checkout.LocaleGroupingJob
import app.content.query.QueryCallable
import app.flow2.LicenseLocalSource
import app.flow2.QuestionDao
import app.flow2.db
import app.model.ButtonGroup
import app.model.License
import app.model.SelectedConfig
import app.model.SetConfigHl
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import room.UserDataRepository
import room2.SqlStatement
import util.createQueryFlow

/**
 * The settings' content sets: the selected set (the user data's selectedConfig) under SELECTED,
 * the sets that may be used under AVAILABLE, the rest under LOCKED (to buy or redeem), as
 * app.checkout.LocaleGroupingJob groups them against the valid licences.
 */
class GetConfigsUseCase(
    private val contentRepository: QuestionDao,
    private val licenseSource: LicenseLocalSource,
    private val userDataRepository: UserDataRepository
) {
    /**
     * The suppression covers both casts, the licence flow's and the Any result of the grouping
     * job.
     */
    @Suppress("UNCHECKED_CAST")
    operator fun invoke(): Flow<Map<ButtonGroup, List<SelectedConfig>>> = combine(
        userDataRepository.flow,
        contentRepository.observeSets(),
        licenseSource.observeValidLicenses() as Flow<List<License>>
    ) { userData, sets, licenses ->
        LocaleGroupingJob(1, userData, sets, licenses).invoke() as Map<ButtonGroup, List<SelectedConfig>>
    }
}

/** Every content set with its names, in their sort order; read again when the sets change. */
@Suppress("UNCHECKED_CAST")
internal fun QuestionDao.observeSets(): Flow<List<SetConfigHl>> {
    val statement = SqlStatement.obtain(0, "SELECT * FROM `set` ORDER BY sort")
    val callable = QueryCallable(database, statement, 1)
    // Both table names are listed, so a write to the names table also makes the flow read again
    // and emit the sets with their new names.
    return createQueryFlow(database.db, true, arrayOf("set_name", "set"), callable) as Flow<List<SetConfigHl>>
}
