package storage

import com.fenrorio.itheory.notifications.database.NotificationDatabase_Impl
import database.DatabaseCallback
import database.DatabaseTables

/**
 * The open-helper delegate of the notification database: it creates, drops and checks the
 * "notification" and "trainer" tables.
 */
class OpenHelperCallback(database: NotificationDatabase_Impl) :
    DatabaseCallback(database, 1, "383ad3b8bb9c65a266bcbfecd105e694", DatabaseTables.NOTIFICATION)
