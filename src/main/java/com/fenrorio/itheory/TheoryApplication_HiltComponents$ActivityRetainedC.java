/*
 * Hilt subcomponent for the activity-retained lifetime, which outlives configuration changes. Its
 * modules supply dialog, billing, category, lesson, quiz, search, onboarding, settings and other
 * feature bindings, plus Hilt's lifecycle and saved-state modules. It implements the entry points
 * Hilt uses to build activity components under it and to reach its retained lifecycle. Bindings
 * marked ActivityRetainedScoped are created once per instance.
 */
package com.fenrorio.itheory;

import app.dialog.DialogEventsModule;
import app.dialog.DialogResultsModule;

import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.internal.GeneratedComponent;

/**
 * ComponentMarker, an empty class, is listed here as a module and contributes no bindings of its
 * own.
 */
@Subcomponent(modules = {app.dialog.DialogBindings.class, app.dialog.DialogStateModule.class, billing.ui.BillingModule.class,
        app.category.CategoryModule.class, app.dialog.DialogActionsModule.class, app.dialog2.SecondaryDialogModule.class,
        HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class, HiltWrapper_SavedStateHandleModule.class,
        app.ui5.UiModule.class, app.learn.ui2.LearnModule.class, ComponentMarker.class, app.dialog.DialogNavigationModule.class,
        app.onboarding.ui.OnboardingModule.class, app.lesson.LessonModule.class, app.dialog.Returner.class,
        app.quiz.results.QuizResultsModule.class, app.search2.SearchModule.class, DialogResultsModule.class,
        DialogEventsModule.class, app.license.SettingsSealedState.class, achievements.ui.AchievementsModule.class,
        app.teacher.ui.TeacherModule.class, app.test.progress.ProgressModule.class, RetainedBindingsModule.class,
        RetainedProvidesModule.class, app.extras.ExtrasModule.class})
@ActivityRetainedScoped
public abstract class TheoryApplication_HiltComponents$ActivityRetainedC implements ActivityRetainedComponent,
        ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {}
