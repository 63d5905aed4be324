/*
 * Lookup array sized to the number of SelectionStatus constants, used to turn that enum into
 * switch case numbers.
 */
package app.license;

import model.SelectionStatus;

public abstract class EnumSwitchMap {
    public static final int[] $SwitchMap$model$SelectionStatus;

    static {
        int[] is = new int[SelectionStatus.values().length];
        try {
            SelectionStatus selected = SelectionStatus.SELECTED;
            // Slot 0 maps to case 1; a NoSuchFieldError here is swallowed, so the array is
            // published either way.
            is[0] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$model$SelectionStatus = is;
    }
}
