/*
 * A protobuf-lite enum of theme brand choices; each constant carries its stored number.
 */
package app.settings2;

import com.google.protobuf.Internal;

/**
 * The theme brand setting as the settings message stores it (its number is the stored value).
 */
public enum ThemeBrand implements Internal.EnumLite {
    /**
     * 0 is the proto3 default, so an unset field reads as UNSPECIFIED.
     */
    THEME_BRAND_UNSPECIFIED(0),
    THEME_BRAND_DEFAULT(1),
    THEME_BRAND_ANDROID(2),
    /**
     * Stands for stored numbers this enum does not know.
     */
    UNRECOGNIZED(-1);

    private final int value;

    ThemeBrand(int value) {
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
