/*
 * Holds an assignable settings field and a lazily loaded settings value built by
 * SettingsLoader(0).
 */
package app.config;

import kotlin.Lazy;

import room.LazyFactory;

public abstract class SettingsHolder {
   public static AppSettings settings;
   public static final Lazy lazySettings = LazyFactory.lazy(new SettingsLoader(0));
}
