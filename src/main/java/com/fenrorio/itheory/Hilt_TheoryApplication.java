package com.fenrorio.itheory;

import android.app.Application;

import app.shim.MultiHolder;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import dagger.internal.DoubleCheck;

public abstract class Hilt_TheoryApplication extends Application implements GeneratedComponentManagerHolder {
    public final ApplicationComponentManager applicationComponentManager = new ApplicationComponentManager(
                    new TheoryApplicationComponentSupplier(this));
    public boolean injected = false;

    @Override
    public final GeneratedComponentManager componentManager() {
        return this.applicationComponentManager;
    }

    @Override
    public final Object generatedComponent() {
        return this.applicationComponentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        // The injected flag makes injection run once even if onCreate is called again.
        if (!this.injected) {
            this.injected = true;
            TheoryApplicationSingletonEntryPoint component =
                    (TheoryApplicationSingletonEntryPoint) this.applicationComponentManager.generatedComponent();
            // This only works when the running class is TheoryApplication.
            TheoryApplication application = (TheoryApplication) UnsafeCasts.unsafeCast(this);
            DaggerTheoryApplication_HiltComponents_SingletonC$SingletonCImpl impl =
                    (DaggerTheoryApplication_HiltComponents_SingletonC$SingletonCImpl) component;
            // DoubleCheck.lazy creates the dependency on first get and keeps that single instance
            // afterwards.
            application.lazyDependency = DoubleCheck.lazy(impl.lazyDependencyProvider);
            // The application scope is fetched now, unlike lazyDependency, and fields are set
            // before super.onCreate.
            application.scopeHolder =
                    new MultiHolder((kotlinx.coroutines.CoroutineScope) impl.applicationScopeProvider.get());
        }
        super.onCreate();
    }
}
