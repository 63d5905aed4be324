/*
 * Creates the application's singleton Hilt component on request. Each get() wraps the application
 * in a new ApplicationContextModule and builds a fresh singleton component from it, so repeated
 * calls return distinct components.
 */
package com.fenrorio.itheory;

import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.Preconditions;

public final class TheoryApplicationComponentSupplier implements ComponentSupplier {
  public final Hilt_TheoryApplication application;

  public TheoryApplicationComponentSupplier(Hilt_TheoryApplication application) {
    this.application = application;
  }

  @Override
  public final Object get() {
    ApplicationContextModule module = Preconditions.checkNotNull(new ApplicationContextModule(application));
    Preconditions.checkBuilderRequirement(module, ApplicationContextModule.class);
    return new DaggerTheoryApplication_HiltComponents_SingletonC.SingletonCImpl(module);
  }
}
