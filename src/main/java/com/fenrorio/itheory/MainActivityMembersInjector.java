/*
 * Fills MainActivity's injected fields the first time the activity's context becomes available. It
 * reads the activity-scoped component from the activity, then takes each dependency from a
 * singleton provider or builds it directly from the application context. The injected flag on the
 * activity turns later callbacks into no-ops, so fields are assigned only once.
 */
package com.fenrorio.itheory;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.hilt.internal.UnsafeCasts;
import dagger.internal.DoubleCheck;

import app.flow.mapper.ConfigStore;
import app.flow.mapper.ServiceProvider;
import app.flow.mapper.SyncScheduler;
import app.checkout.UserDataSource;

/** Injects MainActivity's fields once, when its context becomes available. */
public final class MainActivityMembersInjector implements OnContextAvailableListener {

  public final Hilt_MainActivity activity;

  public MainActivityMembersInjector(Hilt_MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    // The flag is checked and set first, so any further onContextAvailable call leaves the fields
    // untouched.
    if (!activity.injected) {
      activity.injected = true;
      
      // The generated component is cast to the concrete activity component to reach its providers
      // and its singleton parent.
      DaggerTheoryApplication_HiltComponents_SingletonC.ActivityCImpl entryPoint = (DaggerTheoryApplication_HiltComponents_SingletonC.ActivityCImpl) ((MainActivityEntryPoint) activity.generatedComponent());
      
      MainActivity injectedActivity = (MainActivity) UnsafeCasts.<Object>unsafeCast(activity);
      
      // DoubleCheck.lazy defers creating the stats object until first use, then returns that same
      // instance on every later access.
      injectedActivity.lazyStats = DoubleCheck.lazy(entryPoint.statsProvider);
      
      // A new object is built for each injection from the application context, rather than fetched
      // from a provider.
      injectedActivity.networkMonitor = new ServiceProvider(
              ApplicationContextModule_ProvideContextFactory.provideContext(entryPoint.singletonComponent.applicationContextModule), 1);
      
      injectedActivity.timeZoneMonitor = entryPoint.singletonComponent.timeZoneMonitorProvider.get();
      
      injectedActivity.analyticsHelper = entryPoint.singletonComponent.analyticsHelper();
      
      injectedActivity.trophyManager = new ConfigStore(
              ApplicationContextModule_ProvideContextFactory.provideContext(entryPoint.singletonComponent.applicationContextModule), 0);
      
      entryPoint.singletonComponent.notificationManagerProvider.get();
      
      injectedActivity.appSettings = new UserDataSource(entryPoint.singletonComponent.userDataStore(), 6);
      
      injectedActivity.syncManager = new SyncScheduler(
              ApplicationContextModule_ProvideContextFactory.provideContext(entryPoint.singletonComponent.applicationContextModule));
      
      injectedActivity.adRepository = (handlers.AdRepository) entryPoint.singletonComponent.adRepositoryProvider.get();
    }
  }

}
