/*
 * Root Dagger component for the whole application, with singleton scope. Its modules supply
 * app-wide bindings such as settings, sync and its scheduling and workers, push, tracking,
 * achievements storage and UI helpers, along with Hilt's application-context and fragment-context
 * modules. It implements the app's entry points for reminders, widgets, receivers, tracking,
 * workers, services and sync, plus Hilt's builders for activity-retained and service components,
 * so those parts reach singletons through it. Hilt_TheoryApplication casts this component's
 * implementation to read the providers it injects.
 */
package com.fenrorio.itheory;

import app.ui2.AccountRegistrationHandler;
import app.ui2.ActionMarker;
import app.ui2.ActionScreen;
import app.ui2.AuthenticodeSignatureVerifier;
import app.ui2.ComponentsModule;
import app.ui2.ConfirmDialog;
import app.ui2.FirebaseLoggingInterceptor;
import app.ui2.GradeUtils;
import app.ui2.InsetsDispatcher;
import app.ui2.InteractionModule;
import app.ui2.LayoutModule;
import app.ui2.Logger;
import app.ui2.PresentationModule;
import app.ui2.StepManager;
import app.ui2.ThemeModule;
import app.ui2.TwoLineLabelKt;
import app.ui2.UiStateModule;
import app.ui2.WidgetModule;

import dagger.Component;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * Bindings from these modules are visible to every subcomponent below this one, and those marked
 * Singleton are created once per component instance.
 */
@Component(modules = {app.settings.SettingsModule.class, TwoLineLabelKt.class, ConfirmDialog.class, util.ResultKt.class,
        ApplicationContextModule.class, mappers.LocalActionMapper.class, AccountRegistrationHandler.class,
        app.util.ActionsKt.class, connectivity.ConnectivitySampler.class, app.runtime2.EntityMapper.class, StepManager.class,
        app.lambdas.CollectionUtils.class, app.sync.SyncModule.class, app.content.query.AppUtils.class, ThemeModule.class,
        UiStateModule.class, app.achievements.AchievementsRepositoryModule.class,
        app.achievements.AchievementsStoreModule.class,
        HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class, Logger.class, ComponentsModule.class,
        FirebaseLoggingInterceptor.class, InsetsDispatcher.class, GradeUtils.class, AuthenticodeSignatureVerifier.class,
        PresentationModule.class, ActionScreen.class, work.WorkTaskOnStart.class, util.ResultKt.class,
        app.tracking.TrackingModule.class, ActionMarker.class, questions.LocalQuestionMapper.class,
        mappers.LocalActionMapper.class, LayoutModule.class, app.sync.SyncWorkerModule.class, AppBindingsModule.class,
        AppProvidesModule.class, app.push.PushModule.class, app.sync.SyncSchedulerModule.class, WidgetModule.class,
        com.google.android.gms.internal.measurement.MeasurementModule.class, InteractionModule.class})
@Singleton
public abstract class TheoryApplication_HiltComponents$SingletonC implements TheoryApplicationSingletonEntryPoint,
        app.reminders.ReminderEntryPoint, app.widgets.WidgetEntryPoint, app.receivers.ReceiverEntryPoint,
        app.tracking.TrackingEntryPoint, app.workers.WorkerEntryPoint, app.services.ServiceEntryPoint,
        app.sync.SyncEntryPoint, FragmentGetContextFix.FragmentGetContextFixEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent, GeneratedComponent {}
