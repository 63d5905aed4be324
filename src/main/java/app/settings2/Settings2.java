package app.settings2;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.FileInputStream;

public final class Settings2 extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final int ACTIONVERSION_FIELD_NUMBER = 18;
    public static final int ADDITIONALLANGUAGE_FIELD_NUMBER = 17;
    public static final int ADMIN_ENABLED_FIELD_NUMBER = 7;
    public static final int CONTESTSHOWN_FIELD_NUMBER = 15;
    public static final int DARK_THEME_CONFIG_FIELD_NUMBER = 3;
    public static final int MAIL_FIELD_NUMBER = 16;
    private static final Settings2 DEFAULT_INSTANCE;
    private static volatile Parser PARSER = null;
    public static final int RATINGSHOWN_FIELD_NUMBER = 11;
    public static final int RATING_FIELD_NUMBER = 10;
    public static final int SCOREID_FIELD_NUMBER = 14;
    public static final int SELECTEDCONFIG_FIELD_NUMBER = 6;
    public static final int SELECTEDLANGUAGE_FIELD_NUMBER = 8;
    public static final int SESSIONCOUNT_FIELD_NUMBER = 12;
    public static final int SHORTCUTSINSTALLED_FIELD_NUMBER = 13;
    public static final int SHOULD_HIDE_ONBOARDING_FIELD_NUMBER = 4;
    public static final int TESTDATE_FIELD_NUMBER = 9;
    public static final int THEME_BRAND_FIELD_NUMBER = 1;
    public static final int USE_DYNAMIC_COLOR_FIELD_NUMBER = 5;
    private int actionVersion_;
    private boolean adminEnabled_;
    private int bitField0_;
    private int contestShown_;
    private int darkThemeConfig_;
    private int ratingShown_;
    private float rating_;
    private int sessionCount_;
    private boolean shortcutsInstalled_;
    private boolean shouldHideOnboarding_;
    private long testDate_;
    private int themeBrand_;
    private boolean useDynamicColor_;
    private String selectedConfig_ = "";
    private String selectedLanguage_ = "";
    private String scoreId_ = "";
    private String mail_ = "";
    private String additionalLanguage_ = "";

    static {
        Settings2 settings = new Settings2();
        DEFAULT_INSTANCE = settings;
        GeneratedMessageLite.registerDefaultInstance(Settings2.class, settings);
    }

    public static Settings2 parseFromStream(FileInputStream input) throws InvalidProtocolBufferException {
        return (Settings2) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static void setAdditionalLanguage(Settings2 settings2, String value) {
        settings2.getClass();
        settings2.additionalLanguage_ = value;
    }

    public static void setAdminEnabled(Settings2 settings2, boolean value) {
        settings2.adminEnabled_ = value;
    }

    public static void setContestShown(Settings2 settings2, int value) {
        settings2.contestShown_ = value;
    }

    public static void setDarkThemeConfig(Settings2 settings2, DarkThemeConfig value) {
        settings2.getClass();
        settings2.darkThemeConfig_ = value.getNumber();
    }

    public static void setMail(Settings2 settings2, String value) {
        settings2.getClass();
        value.getClass();
        settings2.mail_ = value;
    }

    public static void setRating(Settings2 settings2, float value) {
        settings2.rating_ = value;
    }

    public static void setRatingShown(Settings2 settings2, int value) {
        settings2.ratingShown_ = value;
    }

    public static void setScoreId(Settings2 settings2, String value) {
        settings2.getClass();
        value.getClass();
        settings2.scoreId_ = value;
    }

    public static void setSelectedConfig(Settings2 settings2, String value) {
        settings2.getClass();
        value.getClass();
        settings2.selectedConfig_ = value;
    }

    public static void setSelectedLanguage(Settings2 settings2, String value) {
        settings2.getClass();
        value.getClass();
        settings2.selectedLanguage_ = value;
    }

    public static void setSessionCount(Settings2 settings2, int value) {
        settings2.sessionCount_ = value;
    }

    public static void setShortcutsInstalled(Settings2 settings2) {
        settings2.shortcutsInstalled_ = true;
    }

    public static void setShouldHideOnboarding(Settings2 settings2, boolean value) {
        settings2.shouldHideOnboarding_ = value;
    }

    public static void setTestDate(Settings2 settings2, long value) {
        settings2.bitField0_ |= 1;
        settings2.testDate_ = value;
    }

    public static void setThemeBrand(Settings2 settings2, ThemeBrand value) {
        settings2.getClass();
        settings2.themeBrand_ = value.getNumber();
    }

    public static void setUseDynamicColor(Settings2 settings2, boolean value) {
        settings2.useDynamicColor_ = value;
    }

    public static Settings2 defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public float getRating() {
        return this.rating_;
    }

    public int getRatingShown() {
        return this.ratingShown_;
    }

    public String getScoreId() {
        return this.scoreId_;
    }

    public String getSelectedConfig() {
        return this.selectedConfig_;
    }

    public String getSelectedLanguage() {
        return this.selectedLanguage_;
    }

    public int getSessionCount() {
        return this.sessionCount_;
    }

    public boolean isShortcutsInstalled() {
        return this.shortcutsInstalled_;
    }

    public boolean isShouldHideOnboarding() {
        return this.shouldHideOnboarding_;
    }

    public long getTestDate() {
        return this.testDate_;
    }

    public ThemeBrand getThemeBrand() {
        ThemeBrand result = null;
        switch (this.themeBrand_) {
            case 0:
                result = ThemeBrand.THEME_BRAND_UNSPECIFIED;
                break;
            case 1:
                result = ThemeBrand.THEME_BRAND_DEFAULT;
                break;
            case 2:
                result = ThemeBrand.THEME_BRAND_ANDROID;
                break;
        }
        return result == null ? ThemeBrand.UNRECOGNIZED : result;
    }

    public boolean isUseDynamicColor() {
        return this.useDynamicColor_;
    }

    // Cases follow the declaration order of MethodToInvoke.
    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2: {
                Object[] constructorArgs = {
                        "bitField0_", "themeBrand_", "darkThemeConfig_", "shouldHideOnboarding_", "useDynamicColor_", "selectedConfig_",
                        "adminEnabled_", "selectedLanguage_", "testDate_", "rating_", "ratingShown_", "sessionCount_",
                        "shortcutsInstalled_", "scoreId_", "contestShown_", "mail_", "additionalLanguage_", "actionVersion_"
                };
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0011\u0000\u0001\u0001\u0012\u0011\u0000\u0000\u0000\u0001\f\u0003\f\u0004\u0007\u0005\u0007\u0006Ȉ\u0007\u0007\bȈ\t\u1002\u0000\n\u0001\u000b\u0004\f\u0004\r\u0007\u000eȈ\u000f\u0004\u0010Ȉ\u0011Ȉ\u0012\u0004", constructorArgs);
            }
            case 3:
                return new Settings2();
            case 4:
                return new SettingsBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                Parser parserInstance = PARSER;
                if (parserInstance == null) {
                    synchronized (Settings2.class) {
                        parserInstance = PARSER;
                        if (parserInstance == null) {
                            parserInstance = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parserInstance;
                        }
                    }
                }
                return parserInstance;
            }
        }
        throw new UnsupportedOperationException();
    }

    public String getAdditionalLanguage() {
        return this.additionalLanguage_;
    }

    public boolean isAdminEnabled() {
        return this.adminEnabled_;
    }

    public int getContestShown() {
        return this.contestShown_;
    }

    public DarkThemeConfig getDarkThemeConfig() {
        DarkThemeConfig result = null;
        switch (this.darkThemeConfig_) {
            case 0:
                result = DarkThemeConfig.DARK_THEME_CONFIG_UNSPECIFIED;
                break;
            case 1:
                result = DarkThemeConfig.DARK_THEME_CONFIG_FOLLOW_SYSTEM;
                break;
            case 2:
                result = DarkThemeConfig.DARK_THEME_CONFIG_LIGHT;
                break;
            case 3:
                result = DarkThemeConfig.DARK_THEME_CONFIG_DARK;
                break;
        }
        return result == null ? DarkThemeConfig.UNRECOGNIZED : result;
    }

    public String getMail() {
        return this.mail_;
    }
}
