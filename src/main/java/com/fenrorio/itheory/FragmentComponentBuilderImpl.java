/*
 * Gathers the Fragment that the fragment-scoped Hilt component requires, then creates that
 * component from the singleton, activity-retained and activity components fixed at construction.
 * fragment(...) has to be called before build(), which otherwise throws.
 */
package com.fenrorio.itheory;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.internal.Preconditions;

import androidx.fragment.app.Fragment;

public final class FragmentComponentBuilderImpl implements FragmentComponentBuilder {
  public final DaggerTheoryApplication_HiltComponents_SingletonC.SingletonCImpl singletonComponent;

  public final DaggerTheoryApplication_HiltComponents_SingletonC.ActivityRetainedCImpl activityRetainedComponent;

  public final DaggerTheoryApplication_HiltComponents_SingletonC.ActivityCImpl activityComponent;

  public Fragment fragment;

  public FragmentComponentBuilderImpl(DaggerTheoryApplication_HiltComponents_SingletonC.SingletonCImpl singletonComponent,
      DaggerTheoryApplication_HiltComponents_SingletonC.ActivityRetainedCImpl activityRetainedComponent,
      DaggerTheoryApplication_HiltComponents_SingletonC.ActivityCImpl activityComponent) {
    this.singletonComponent = singletonComponent;
    this.activityRetainedComponent = activityRetainedComponent;
    this.activityComponent = activityComponent;
  }

  @Override
  public final FragmentComponentBuilder fragment(Fragment fragment) {
    // A null fragment throws here instead of being stored.
    this.fragment = Preconditions.checkNotNull(fragment);
    return this;
  }

  @Override
  public final FragmentComponent build() {
    // Guards against build() running before fragment(...). The three parent components passed to
    // the constructor are the ones the new component is built from.
    Preconditions.checkBuilderRequirement(fragment, Fragment.class);
    return new DaggerTheoryApplication_HiltComponents_SingletonC.FragmentCImpl(singletonComponent, activityRetainedComponent, activityComponent);
  }
}
