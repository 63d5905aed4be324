package app.flow

import testutil.MemoryStore
import app.checkout.UserDataSource
import app.settings2.copy
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import room.UserDataRepository

/** The user data mapped by kind: the selected content set the learn and statistic data follow, and the admin mode. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MappedFlowTest {

    @Test
    fun selectedSetIsObservedOncePerChange() = runBlocking {
        val store = MemoryStore()
        val repository = UserDataRepository(store)
        store.updateData { it.copy { selectedConfig = "B" } }
        val source = UserDataSource(repository, 3)

        val seen = async { source.observeUserData().take(2).toList() }
        yield()
        // A change of another setting leaves the selected set as it is and is not observed again.
        repository.submitRating(3f)
        yield()
        store.updateData { it.copy { selectedConfig = "C" } }
        assertEquals(listOf("B", "C"), seen.await())
    }

    @Test
    fun adminKindsReadTheAdminMode() = runBlocking {
        val store = MemoryStore()
        val repository = UserDataRepository(store)
        assertEquals(false, MappedFlow(repository.flow, 3).first())
        store.updateData { it.copy { adminEnabled = true } }
        assertEquals(true, MappedFlow(repository.flow, 3).first())
        assertEquals(true, MappedFlow(store.data, 9).first())
    }
}
