/*
 * Builds a PlatformAlarmWorker for WorkManager whenever create() is called. create() reads the
 * singleton component from the holder and builds a ScheduleNotificationUseCase from the
 * application context and the alarm store. It then takes the IO dispatcher and hands these, along
 * with the worker's own context and parameters, to the new worker.
 */
package com.fenrorio.itheory;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.fenrorio.itheory.notifications.alarm.platform.PlatformAlarmWorker;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;
import app.notification.data.NotificationRepository;
import coroutines.DispatcherModule;
import kotlinx.coroutines.CoroutineDispatcher;
import usecases.ScheduleNotificationUseCase;

/** Creates PlatformAlarmWorker instances with their dependencies from the singleton component. */
public final class PlatformAlarmWorkerFactory implements WorkerAssistedFactory<ListenableWorker> {
  /**
   * The singleton component is read from this holder on every create() call rather than captured
   * once.
   */
  public final SingletonServiceProvider holder;

  public PlatformAlarmWorkerFactory(SingletonServiceProvider holder) {
    this.holder = holder;
  }

  @Override
  public final ListenableWorker create(Context context, WorkerParameters parameters) {
    DaggerTheoryApplication_HiltComponents_SingletonC.SingletonCImpl singletonComponent = this.holder.singletonComponent;
    Context applicationContext = ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationContextModule);
    NotificationRepository alarmStore = singletonComponent.alarmStore();
    // A new use case object is built for each worker created.
    ScheduleNotificationUseCase scheduler = new ScheduleNotificationUseCase(applicationContext, alarmStore);
    CoroutineDispatcher dispatcher = DispatcherModule.provideIoDispatcher();
    return new PlatformAlarmWorker(context, parameters, scheduler, dispatcher);
  }
}
