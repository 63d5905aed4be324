package validation

import androidx.room.RoomOpenHelper

/** androidx.room.RoomOpenHelper.ValidationResult: whether the schema matched, and if not, how. */
open class SchemaCheckResult(isValid: Boolean, expectedFoundMsg: String?) :
    RoomOpenHelper.ValidationResult(isValid, expectedFoundMsg)
