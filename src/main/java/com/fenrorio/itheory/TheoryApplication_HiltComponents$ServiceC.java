/*
 * Hilt subcomponent scoped to a service, with no modules of its own; Dagger builds its
 * implementation.
 */
package com.fenrorio.itheory;

import dagger.Subcomponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.internal.GeneratedComponent;

@Subcomponent
@ServiceScoped
public abstract class TheoryApplication_HiltComponents$ServiceC implements ServiceComponent, GeneratedComponent {}
