/*
 * A protobuf-lite enum of dark theme choices; each constant carries its stored number.
 */
package app.settings2;

import com.google.protobuf.Internal;

/**
 * The dark theme setting as the settings message stores it (its number is the stored value).
 */
public enum DarkThemeConfig implements Internal.EnumLite {
    /**
     * 0 is the proto3 default, so an unset field reads as UNSPECIFIED.
     */
    DARK_THEME_CONFIG_UNSPECIFIED(0),
    DARK_THEME_CONFIG_FOLLOW_SYSTEM(1),
    DARK_THEME_CONFIG_LIGHT(2),
    DARK_THEME_CONFIG_DARK(3),
    /**
     * Stands for stored numbers that this enum does not know.
     */
    UNRECOGNIZED(-1);

    private final int value;

    DarkThemeConfig(int value) {
        this.value = value;
    }

    @Override
    public int getNumber() {
        // UNRECOGNIZED throws instead of giving -1.
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return value;
    }
}
