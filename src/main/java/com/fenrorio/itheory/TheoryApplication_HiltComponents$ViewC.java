/*
 * Hilt subcomponent scoped to a view, with no modules, entry points or bindings of its own.
 */
package com.fenrorio.itheory;

import dagger.Subcomponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.internal.GeneratedComponent;

@Subcomponent
@ViewScoped
public abstract class TheoryApplication_HiltComponents$ViewC implements ViewComponent, GeneratedComponent {
}
