/*
 * Gathers the text input's small contracts: the handle modes, two interfaces that turn an Android
 * key event into an integer, and the Compose keys that shortcut code matches against.
 */
package app.textinput

import android.view.KeyEvent
import androidx.compose.ui.input.key.Key

/** Which handles a text field shows. */
enum class HandleState { None, Selection, Cursor }

/** Maps a key event to a text editing command. */
interface KeyCommandMapper {
    /**
     * The returned integer is the command code for the event.
     */
    fun mapKeyCode(event: KeyEvent): Int
}

/** The plain key mapping shortcuts fall back to. */
interface KeyMapper {
    fun map(event: KeyEvent): Int
}

/** The keys text field shortcuts use. */
object MappedKeys {
    /**
     * Each field holds the Compose Key of the same name, so shortcut code compares against this
     * one object.
     */
    val directionLeft = Key.DirectionLeft
    val directionRight = Key.DirectionRight
    val directionUp = Key.DirectionUp
    val directionDown = Key.DirectionDown
    val keyH = Key.H
    val delete = Key.Delete
    val backspace = Key.Backspace
    val backslash = Key.Backslash
    val moveHome = Key.MoveHome
    val moveEnd = Key.MoveEnd
}
