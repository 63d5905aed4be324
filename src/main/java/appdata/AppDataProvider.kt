package appdata

import android.content.Context
import app.analytics.FirebaseEventLogger
import kotlinx.coroutines.CoroutineDispatcher
import room.UserDataRepository

/** The app's data as the singleton component hands it to its entry points. */
class AppDataProvider(
    val context: Context,
    val dispatcher: CoroutineDispatcher,
    val userDataRepository: UserDataRepository,
    val eventLogger: FirebaseEventLogger,
)
