package com.fenrorio.itheory;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.fenrorio.itheory.notifications.alarm.platform.PlatformAlarmWorker;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import alarmdata.AlarmStore;
import alarmplatform.PlatformAlarmScheduler;
import assisted.AssistedWorkerFactory;
import concurrency.TaskDispatcher;
import modules.DispatcherModule;
import workers.BaseWorker;

/** Creates PlatformAlarmWorker instances with their dependencies from the singleton component. */
public final class PlatformAlarmWorkerFactory implements AssistedWorkerFactory {
  public final SingletonServiceProvider holder;

  public PlatformAlarmWorkerFactory(SingletonServiceProvider holder) {
    this.holder = holder;
  }

  @Override
  public final BaseWorker create(Context context, WorkerParameters parameters) {
    // The holder must already hold the singleton component; a null one fails on the next line.
    DaggerTheoryApplication_HiltComponents_SingletonC.SingletonCImpl singletonComponent = this.holder.singletonComponent;
    Context applicationContext = ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationContextModule);
    AlarmStore alarmStore = singletonComponent.alarmStore();
    // A fresh scheduler is built for every worker, over the shared alarm store.
    PlatformAlarmScheduler scheduler = new PlatformAlarmScheduler(applicationContext, alarmStore);
    TaskDispatcher dispatcher = DispatcherModule.provideDispatcher();
    // The worker gets the context passed in, while the scheduler uses the application context.
    return new PlatformAlarmWorker(context, parameters, scheduler, dispatcher);
  }
}
