/*
 * Lists twelve dialog kinds, NONE among them, and exposes them as a Kotlin EnumEntries list.
 */
package com.fenrorio.itheory.core.ui.util;

import kotlin.enums.EnumEntries;

import androidx.annotation.Keep;

import enumsupport.DialogLogger;

@Keep
public enum DialogsType {
    NONE, SETTINGS_INFO, SETTINGS_THEME,
    ACHIEVEMENT, TEST_TIME_UP, DELETE_TEST,
    RATING, CONTEST, PROTECTION, APPUPDATE,
    NO_CONNECTION,
    PRACTICE_HELP;

    /**
     * This list is built once when the class initialises, so getEntries returns the same object
     * each time instead of a fresh values() array.
     */
    private static final EnumEntries $ENTRIES = DialogLogger.entriesOf(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
