/*
 * Collects a SavedStateHandle and a ViewModelLifecycle, then creates the view-model-scoped Hilt
 * component from the singleton and activity-retained components given at construction. Both
 * setters must run before build(), in either order, or build() throws.
 */
package com.fenrorio.itheory;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.internal.Preconditions;

public final class ViewModelComponentBuilderImpl implements ViewModelComponentBuilder {
  public final DaggerTheoryApplication_HiltComponents_SingletonC.SingletonCImpl singletonComponent;

  public final DaggerTheoryApplication_HiltComponents_SingletonC.ActivityRetainedCImpl activityRetainedComponent;

  public SavedStateHandle savedStateHandle;

  public ViewModelLifecycle viewModelLifecycle;

  public ViewModelComponentBuilderImpl(DaggerTheoryApplication_HiltComponents_SingletonC.SingletonCImpl singletonComponent,
      DaggerTheoryApplication_HiltComponents_SingletonC.ActivityRetainedCImpl activityRetainedComponent) {
    this.singletonComponent = singletonComponent;
    this.activityRetainedComponent = activityRetainedComponent;
  }

  @Override
  public final ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
    // Null handles are rejected at once rather than at build time.
    this.savedStateHandle = Preconditions.checkNotNull(handle);
    return this;
  }

  @Override
  public final ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
    // A null lifecycle likewise throws here.
    this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
    return this;
  }

  @Override
  public final ViewModelComponent build() {
    // The inputs are checked in order, so when both are missing the handle is reported first.
    Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
    Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
    return new DaggerTheoryApplication_HiltComponents_SingletonC.ViewModelCImpl(singletonComponent, activityRetainedComponent, savedStateHandle);
  }
}
