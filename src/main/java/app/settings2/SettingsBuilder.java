/*
 * Mutable builder for the Settings2 message: every setter first calls copyOnWrite, then delegates
 * to the matching static Settings2 setter on the builder's current instance, so messages already
 * built from this builder keep their values.
 */
package app.settings2;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class SettingsBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {

    public SettingsBuilder(GeneratedMessageLite message) {
        super(message);
    }

    public int getSessionCount() {
        // Reads the current instance directly, since a read needs no copy; e.g.
        // setSessionCount(getSessionCount() + 1) increments the count.
        return ((Settings2) this.instance).getSessionCount();
    }

    public void setAdditionalLanguage(String value) {
        copyOnWrite();
        Settings2.setAdditionalLanguage((Settings2) this.instance, value);
    }

    public void setAdminEnabled(boolean value) {
        copyOnWrite();
        Settings2.setAdminEnabled((Settings2) this.instance, value);
    }

    public void setContestShown(int value) {
        copyOnWrite();
        Settings2.setContestShown((Settings2) this.instance, value);
    }

    /**
     * Stores the enum's number, so a null value throws; reading back maps numbers 0 to 3 to
     * constants and any other to UNRECOGNIZED, and setThemeBrand works the same with 0 to 2.
     */
    public void setDarkThemeConfig(DarkThemeConfig value) {
        copyOnWrite();
        Settings2.setDarkThemeConfig((Settings2) this.instance, value);
    }

    /**
     * Settings2 calls value.getClass() here, so a null mail throws NullPointerException;
     * setScoreId, setSelectedConfig and setSelectedLanguage behave the same.
     */
    public void setMail(String value) {
        copyOnWrite();
        Settings2.setMail((Settings2) this.instance, value);
    }

    public void setRating(float value) {
        copyOnWrite();
        Settings2.setRating((Settings2) this.instance, value);
    }

    public void setRatingShown(int value) {
        copyOnWrite();
        Settings2.setRatingShown((Settings2) this.instance, value);
    }

    public void setScoreId(String value) {
        copyOnWrite();
        Settings2.setScoreId((Settings2) this.instance, value);
    }

    public void setSelectedConfig(String value) {
        copyOnWrite();
        Settings2.setSelectedConfig((Settings2) this.instance, value);
    }

    public void setSelectedLanguage(String value) {
        copyOnWrite();
        Settings2.setSelectedLanguage((Settings2) this.instance, value);
    }

    public void setSessionCount(int value) {
        copyOnWrite();
        Settings2.setSessionCount((Settings2) this.instance, value);
    }

    /**
     * Takes no argument and always stores true, so this builder offers no way to clear the flag.
     */
    public void setShortcutsInstalled() {
        copyOnWrite();
        Settings2.setShortcutsInstalled((Settings2) this.instance);
    }

    public void setShouldHideOnboarding(boolean value) {
        copyOnWrite();
        Settings2.setShouldHideOnboarding((Settings2) this.instance, value);
    }

    public void setTestDate(long value) {
        copyOnWrite();
        // Besides the value, this also sets bit 1 of bitField0_, the only setter that marks
        // presence this way.
        Settings2.setTestDate((Settings2) this.instance, value);
    }

    public void setThemeBrand(ThemeBrand value) {
        copyOnWrite();
        Settings2.setThemeBrand((Settings2) this.instance, value);
    }

    public void setUseDynamicColor(boolean value) {
        copyOnWrite();
        Settings2.setUseDynamicColor((Settings2) this.instance, value);
    }
}
