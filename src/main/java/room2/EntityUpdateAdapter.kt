package room2

import androidx.room.EntityDeletionOrUpdateAdapter

/** androidx.room.EntityDeletionOrUpdateAdapter: an update adapter gives its query and binds one row. */
typealias EntityUpdateAdapter = EntityDeletionOrUpdateAdapter<Any>
