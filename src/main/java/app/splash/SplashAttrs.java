/*
 * Holds the integer ids of the splash-screen theme attributes as non-final static fields, one per
 * attribute.
 */
package app.splash;

public abstract class SplashAttrs {
    public static int postSplashScreenTheme = 2130968870;
    public static int splashScreenIconSize = 2130968930;
    public static int windowSplashScreenAnimatedIcon = 2130969022;
    public static int windowSplashScreenAnimationDuration = 2130969023;
    public static int windowSplashScreenBackground = 2130969024;
    public static int windowSplashScreenIconBackgroundColor = 2130969025;
}
