/*
 * Hilt subcomponent for views inside fragments, with no modules of its own; it uses the same
 * ViewScoped annotation as the plain view component.
 */
package com.fenrorio.itheory;

import dagger.Subcomponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.internal.GeneratedComponent;

@Subcomponent
@ViewScoped
public abstract class TheoryApplication_HiltComponents$ViewWithFragmentC implements ViewWithFragmentComponent,
        GeneratedComponent {}
