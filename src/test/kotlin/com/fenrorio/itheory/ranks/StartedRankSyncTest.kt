package com.fenrorio.itheory.ranks

import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import app.test.model.AnswerResult
import app.test.model.LearningMode
import app.test.model.LocalTest
import app.test.model.TestState
import app.test.model.TestStatistic
import com.fenrorio.itheory.DaggerTheoryApplication_HiltComponents_SingletonC
import com.fenrorio.itheory.StartedTheoryApplication
import com.fenrorio.itheory.core.database.local.LocalDatabase_Impl
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Job 18 in the started app: the score sync that the trophy worker runs sends a finished exam to the
 * ranks server through the client the start built, and keeps the id the server gives. In a sandbox
 * of its own, as the start initializes WorkManager and androidx.startup once.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartedTheoryApplication::class, instrumentedPackages = ["com.fenrorio.itheory.ranks"])
class StartedRankSyncTest {

    @Test
    fun aFinishedExamReachesTheRanksServerAndItsIdIsKept() = runBlocking {
        val app = ApplicationProvider.getApplicationContext<StartedTheoryApplication>()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-r")
        val component = app.generatedComponent() as DaggerTheoryApplication_HiltComponents_SingletonC.SingletonCImpl
        val database = component.localDatabaseProvider.get() as LocalDatabase_Impl
        val statistic = TestStatistic(percent = 1f, points = 0, correct = 30, wrong = 0, score = 42, level = AnswerResult.PERFECT)
        N4.f_2.m(database, Callable {
            database.localTestDao().insertAdapter.insertAndReturnId(LocalTest(config = "B", mode = LearningMode.TEST, state = TestState.FINISHED, statistic = statistic))
        })

        assertTrue(component.localRepository().syncTests())
        assertTrue(component.userDataRepository().userData.first().scoreId.isNotEmpty())
    }
}
