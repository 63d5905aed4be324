/*
 * Hilt subcomponent scoped to an activity. Its module list supplies activity bindings, and it
 * implements the entry points through which MainActivity, fragments, views and default view-model
 * factories obtain their dependencies. Dagger builds its implementation, and bindings marked
 * ActivityScoped exist once per component instance.
 */
package com.fenrorio.itheory;

import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.internal.GeneratedComponent;

@Subcomponent(modules = {HiltWrapper_ActivityModule.class, HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
        mappers.LocalActionMapper.class, ActivityScreen.class, ActivityProvidesModule.class})
@ActivityScoped
public abstract class TheoryApplication_HiltComponents$ActivityC implements MainActivityEntryPoint, ActivityComponent,
        DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {}
