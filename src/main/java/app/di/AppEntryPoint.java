/*
 * A Hilt entry point in the singleton component that lets code outside constructor injection fetch
 * nine app-wide objects.
 */
package app.di;

import app.analytics.AnalyticsLogger;

import app.checkout.LicenseSyncRunner;

import app.flow.mapper.ServiceProvider;
import app.flow.mapper.SyncScheduler;

import app.flow2.BillingRepository;

import app.notification.NotificationManager2;

import app.scheduler.NotificationScheduler;

import app.shortcuts.ShortcutInstaller;

import dagger.hilt.InstallIn;
import dagger.hilt.android.EarlyEntryPoint;
import dagger.hilt.components.SingletonComponent;

import handlers.AdRepository;

/**
 * Marked early, so it can be fetched through EarlyEntryPoints even in tests. Dagger matches each
 * method to a binding by its return type alone, and the method names play no part.
 */
@EarlyEntryPoint
@InstallIn({SingletonComponent.class})
public interface AppEntryPoint {
   AnalyticsLogger getAnalytics();

   SyncScheduler getPreferences();

   NotificationScheduler getWorkManager();

   AdRepository getBilling();

   NotificationManager2 getSubscriptions();

   BillingRepository getDatabase();

   ShortcutInstaller getRemoteConfig();

   ServiceProvider getNavigator();

   LicenseSyncRunner getSync();
}
