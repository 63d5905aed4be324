/*
 * Builds the activity-retained Hilt component from the singleton component once a
 * SavedStateHandleHolder has been supplied. savedStateHandleHolder(...) must be called before
 * build().
 */
package com.fenrorio.itheory;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.internal.Preconditions;

public final class ActivityRetainedComponentBuilderImpl implements ActivityRetainedComponentBuilder {
  public final DaggerTheoryApplication_HiltComponents_SingletonC.SingletonCImpl singletonComponent;

  public SavedStateHandleHolder savedStateHandleHolder;

  public ActivityRetainedComponentBuilderImpl(DaggerTheoryApplication_HiltComponents_SingletonC.SingletonCImpl singletonComponent) {
    this.singletonComponent = singletonComponent;
  }

  @Override
  public final ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder) {
    // A null holder throws here instead of being stored.
    this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
    return this;
  }

  @Override
  public final ActivityRetainedComponent build() {
    // Throws if savedStateHandleHolder(...) was never called, so build() cannot run ahead of it.
    Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
    return new DaggerTheoryApplication_HiltComponents_SingletonC.ActivityRetainedCImpl(singletonComponent);
  }
}
