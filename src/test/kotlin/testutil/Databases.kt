package testutil

import android.content.Context
import androidx.room.Room
import com.fenrorio.itheory.core.database.content.ContentDatabase
import com.fenrorio.itheory.core.database.local.LocalDatabase
import com.fenrorio.itheory.core.database.local.LocalDatabase_Impl

/** The content database of the sample content set, from its asset, as the app opens it. */
fun contentDatabase(context: Context): ContentDatabase =
    Room.databaseBuilder(context, ContentDatabase::class.java, "content_import.db").createFromAsset("content_import.db").build()

/** The app's local database (local.db), built through the app's own database builder. */
fun localDatabase(context: Context): LocalDatabase_Impl =
    Wa.a_2.n(context, LocalDatabase::class.java, "local.db").b() as LocalDatabase_Impl
