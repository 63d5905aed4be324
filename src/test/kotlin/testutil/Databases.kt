/*
 * Opens the two databases the tests use and closes them only after pending Room reads have
 * drained. The content database is copied from its asset, while the local one comes from the app's
 * builder.
 */
package testutil

import android.content.Context
import android.os.Looper
import androidx.arch.core.executor.ArchTaskExecutor
import androidx.room.RoomDatabase
import androidx.room.Room
import com.fenrorio.itheory.core.database.content.ContentDatabase
import com.fenrorio.itheory.core.database.local.LocalDatabase
import com.fenrorio.itheory.core.database.local.LocalDatabase_Impl
import java.util.concurrent.CyclicBarrier
import java.util.concurrent.TimeUnit
import org.robolectric.Shadows.shadowOf

/** The content database of the sample content set, from its asset, as the app opens it. */
fun contentDatabase(context: Context): ContentDatabase =
    Room.databaseBuilder(context, ContentDatabase::class.java, "content_import.db").createFromAsset("content_import.db").build()

/** The app's local database (local.db), built through the app's own database builder. */
fun localDatabase(context: Context): LocalDatabase_Impl =
    Wa.a_2.n(context, LocalDatabase::class.java, "local.db").b() as LocalDatabase_Impl

/**
 * Closes the [databases] once the reads that the test started have finished: the main looper is
 * idled and Room's query threads (arch's four I/O threads) drained, twice over, so that no read
 * still runs on a closed database and fails the next test.
 */
fun closeAfterReads(vararg databases: RoomDatabase) {
    // Two rounds, because each side can post work to the other: main-looper work may start a
    // query, and a query may post back to the looper.
    repeat(2) {
        shadowOf(Looper.getMainLooper()).idle()
        // Five parties, the four I/O tasks and this thread, so the barrier trips only once all
        // pool threads reach these tasks; runCatching lets a timeout pass.
        val drained = CyclicBarrier(5)
        repeat(4) { ArchTaskExecutor.getIOThreadExecutor().execute { runCatching { drained.await(10, TimeUnit.SECONDS) } } }
        runCatching { drained.await(10, TimeUnit.SECONDS) }
    }
    databases.forEach { it.close() }
}
