/*
 * Builds, once at class load, a table from each DialogsType ordinal to a case number from 1 to 12,
 * so a switch over dialog types can branch on a small dense integer. NONE maps to 1, SETTINGS_INFO
 * to 2 and so on, with NO_CONNECTION as 12.
 */
package app.dialog2;

import com.fenrorio.itheory.core.ui.util.DialogsType;

public abstract class DialogsTypeMapping {
    public static final int[] $SwitchMap$com$fenrorio$itheory$core$ui$util$DialogsType;

    static {
        // The table is sized to the enum's constant count at run time. Any ordinal not assigned
        // below stays 0, which matches no case.
        int[] map = new int[DialogsType.values().length];
        try {
            // Each assignment has its own try, so a constant missing from the enum at run time
            // raises NoSuchFieldError for that slot alone. That slot stays 0 while the others
            // still fill.
            map[DialogsType.NONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[DialogsType.SETTINGS_INFO.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[DialogsType.SETTINGS_THEME.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[DialogsType.ACHIEVEMENT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[DialogsType.TEST_TIME_UP.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[DialogsType.PRACTICE_HELP.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            map[DialogsType.DELETE_TEST.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            map[DialogsType.RATING.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            map[DialogsType.CONTEST.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            map[DialogsType.APPUPDATE.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            map[DialogsType.PROTECTION.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            map[DialogsType.NO_CONNECTION.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$fenrorio$itheory$core$ui$util$DialogsType = map;
    }
}
