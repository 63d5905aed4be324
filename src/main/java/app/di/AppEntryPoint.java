package app.di;

import analytics.AnalyticsTracker;

import app.checkout.LocalDataStore;
import app.checkout.SyncManager;

import app.flow.mapper.DatabaseProvider;
import app.flow.mapper.ServiceProvider;

import app.notification.NotificationManager2;

import dagger.hilt.InstallIn;
import dagger.hilt.android.EarlyEntryPoint;
import dagger.hilt.components.SingletonComponent;

import handlers.AdRepository;

import prefs.PreferenceStore;

import room.UserDataRepository;

import work.WorkScheduler;

/**
 * An early entry point on the singleton component, so these bindings can be reached before the
 * normal injection has been set up.
 */
@EarlyEntryPoint
@InstallIn({SingletonComponent.class})
public interface AppEntryPoint {
   // Each getter returns the singleton-scoped binding of that type, and the method names do not
   // always match the return types.
   AnalyticsTracker getAnalytics();

   PreferenceStore getPreferences();

   WorkScheduler getWorkManager();

   AdRepository getBilling();

   NotificationManager2 getSubscriptions();

   DatabaseProvider getDatabase();

   UserDataRepository getRemoteConfig();

   LocalDataStore getDataStore();

   ServiceProvider getNavigator();

   SyncManager getSync();
}
