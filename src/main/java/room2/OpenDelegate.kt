package room2

import androidx.room.RoomOpenHelper

/** androidx.room.RoomOpenHelper.Delegate, made with the schema version. */
abstract class OpenDelegate(version: Int) : RoomOpenHelper.Delegate(version)
