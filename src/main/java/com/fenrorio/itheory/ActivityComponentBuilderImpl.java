/*
 * Collects the Activity that an activity-scoped Hilt component needs, then builds that component
 * on top of the singleton and activity-retained components given at construction. Callers must
 * call activity(...) before build().
 */
package com.fenrorio.itheory;

import android.app.Activity;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.internal.Preconditions;

public final class ActivityComponentBuilderImpl implements ActivityComponentBuilder {
  public final DaggerTheoryApplication_HiltComponents_SingletonC.SingletonCImpl singletonComponent;

  public final DaggerTheoryApplication_HiltComponents_SingletonC.ActivityRetainedCImpl activityRetainedComponent;

  public Activity activity;

  public ActivityComponentBuilderImpl(DaggerTheoryApplication_HiltComponents_SingletonC.SingletonCImpl singletonComponent,
      DaggerTheoryApplication_HiltComponents_SingletonC.ActivityRetainedCImpl activityRetainedComponent) {
    this.singletonComponent = singletonComponent;
    this.activityRetainedComponent = activityRetainedComponent;
  }

  @Override
  public final ActivityComponentBuilder activity(Activity activity) {
    // Null is refused at once, so a missing activity shows up at the call site rather than later
    // in build().
    this.activity = Preconditions.checkNotNull(activity);
    return this;
  }

  @Override
  public final ActivityComponent build() {
    // Throws if activity(...) was never called. The field is not cleared afterwards, so a second
    // build() reuses the same activity.
    Preconditions.checkBuilderRequirement(activity, Activity.class);
    return new DaggerTheoryApplication_HiltComponents_SingletonC.ActivityCImpl(singletonComponent, activityRetainedComponent, activity);
  }
}
