/*
 * Hilt subcomponent scoped to a fragment, with the fragment bindings module and entry points for
 * default view-model factories and for building view components that belong to a fragment.
 */
package com.fenrorio.itheory;

import dagger.Subcomponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.internal.GeneratedComponent;

@Subcomponent(modules = FragmentBindingsModule.class)
@FragmentScoped
public abstract class TheoryApplication_HiltComponents$FragmentC implements FragmentComponent,
        DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
        GeneratedComponent {}
