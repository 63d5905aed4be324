/*
 * Global configuration: an enabled flag that starts false and a key set created at class load.
 */
package app.security;

import java.util.HashSet;

public final class ConfigHolder {
    public static boolean enabled;
    public static final ConfigHolder INSTANCE;
    public static HashSet keys;

    static {
        INSTANCE = new ConfigHolder();
        ConfigHolder.keys = new HashSet();
    }
}
