/*
 * Declares the selection manager that a text field drives: subclasses apply which handles are
 * shown and compute the packed range that a drag produces. The static helper takes the full set of
 * drag flags and passes on only the ones the manager's computation takes.
 */
package app.textfield

import app.adjust.AdjustmentRule
import app.textinput.HandleState
import androidx.compose.ui.text.input.TextFieldValue

/** A text field's selection manager: works out selections and shows their handles. */
abstract class EventProcessor {
    /**
     * Receives the handle mode the field should show: none, selection or cursor.
     */
    abstract fun setHandleState(state: HandleState)

    /** Works out the selection a drag to [position] gives (a packed text range). */
    abstract fun selectionFor(value: TextFieldValue, position: Long, isStartOfSelection: Boolean, adjustment: AdjustmentRule): Long

    /**
     * computeSelection passes value, position, isStartOfSelection and adjustment to the manager's
     * selectionFor and returns its packed range unchanged.
     */
    companion object {
        @JvmStatic
        fun computeSelection(
            manager: EventProcessor,
            value: TextFieldValue,
            position: Long,
            isStartOfSelection: Boolean,
            isStartHandle: Boolean,
            adjustment: AdjustmentRule,
            isTouchBasedSelection: Boolean,
        ): Long = manager.selectionFor(value, position, isStartOfSelection, adjustment)
    }
}
