package app.config;

import lang.LazyValue;

import room.LazyFactory;

/**
 * The lazy value is built by SettingsLoader(0) and is read by SettingsProxy.
 */
public abstract class SettingsHolder {
   public static AppSettings settings;
   public static final LazyValue lazySettings = LazyFactory.lazy(new SettingsLoader(0));
}
