/*
 * Builds a table once, when the class loads, that maps Status ordinals to the case numbers 1 to 3:
 * ordinal 2 to 1, ordinal 3 to 2 and ordinal 1 to 3. Ordinal 0 and any ordinal above 3 keep the
 * array default 0.
 */
package app.checkout;

import app.model.Status;
import app.model.StudyMode;
import shared.StatusCompanion;

// Ordinal lookup tables for switches over Status and StudyMode.
public abstract class StatusSwitchMap {
    public static final int[] $SwitchMap$app$model$Status;

    static {
        // The indices are literals, so Status needs at least four constants; otherwise the write
        // throws ArrayIndexOutOfBoundsException, which the NoSuchFieldError handlers do not catch.
        int[] statusOrdinals = new int[Status.values().length];
        try {
            statusOrdinals[2] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            StatusCompanion companion = Status.companion;
            statusOrdinals[3] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            StatusCompanion companion = Status.companion;
            statusOrdinals[1] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$model$Status = statusOrdinals;
        int[] modeOrdinals = new int[StudyMode.values().length];
        try {
            modeOrdinals[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            StudyMode learn = StudyMode.LEARN;
            modeOrdinals[1] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
