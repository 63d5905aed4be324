/*
 * One builder object serves view, view-with-fragment and service components. Each setter stores
 * its argument in the single target field, and the matching build method checks that target before
 * creating its component. Pair each setter with its own build method: view(...) with buildView(),
 * viewWithFragment(...) with buildViewWithFragment(), and service(...) with build().
 */
package com.fenrorio.itheory;

import android.app.Service;
import android.view.View;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.internal.Preconditions;

/** Shared builder for view, view-with-fragment and service components; target holds the bound view or service. */
public final class MultiComponentBuilderImpl implements ServiceComponentBuilder {


  /**
   * Every setter overwrites this field, so only the most recently bound view or service counts.
   */
  public Object target;
  public MultiComponentBuilderImpl(DaggerTheoryApplication_HiltComponents_SingletonC.SingletonCImpl singletonComponent, DaggerTheoryApplication_HiltComponents_SingletonC.ActivityRetainedCImpl activityRetainedComponent, DaggerTheoryApplication_HiltComponents_SingletonC.ActivityCImpl activityComponent) {
  }

  public MultiComponentBuilderImpl(DaggerTheoryApplication_HiltComponents_SingletonC.SingletonCImpl singletonComponent) {
  }

  public MultiComponentBuilderImpl() {
  }

  public MultiComponentBuilderImpl view(View view) {
    this.target = Preconditions.checkNotNull(view);
    return this;
  }

  public MultiComponentBuilderImpl viewWithFragment(View view) {
    this.target = Preconditions.checkNotNull(view);
    return this;
  }

  @Override
  public ServiceComponentBuilder service(Service service) {
    this.target = Preconditions.checkNotNull(service);
    return this;
  }

  public ViewComponent buildView() {
    // A stored Service fails this cast with ClassCastException. A null target throws from the
    // requirement check.
    Preconditions.checkBuilderRequirement((View) target, View.class);
    return new DaggerTheoryApplication_HiltComponents_SingletonC.ViewCImpl();
  }

  public ViewWithFragmentComponent buildViewWithFragment() {
    // The same rule holds here: a View must have been set, or the cast or the check throws.
    Preconditions.checkBuilderRequirement((View) target, View.class);
    return new DaggerTheoryApplication_HiltComponents_SingletonC.ViewWithFragmentCImpl();
  }

  @Override
  public ServiceComponent build() {
    // Requires a Service to have been set through service(...). A stored View fails the cast
    // instead.
    Preconditions.checkBuilderRequirement((Service) target, Service.class);
    return new DaggerTheoryApplication_HiltComponents_SingletonC.ServiceCImpl();
  }
}
