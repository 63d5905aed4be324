/*
 * Runs the startup components listed in a metadata Bundle. Entries whose value equals a known
 * string resource are loaded by class name and kept if they implement Initializer, then each is
 * created depth-first so its dependencies exist first. Results are cached by class in initialized,
 * and a pending set catches cycles. getInstance shares a single instance.
 */
package app.startup;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import androidx.startup.StartupException;

import java.util.HashMap;
import java.util.HashSet;

import actions.ActionsKt;

public final class AppInitializer {

	public static final Object LOCK = new Object();
	/**
	 * volatile lets the unlocked null check in getInstance see a fully built object once another
	 * thread has published it.
	 */
	public static volatile AppInitializer instance;
	public final Context applicationContext;
	public final HashSet discovered;
	public final HashMap initialized;

	public AppInitializer(final Context context) {
		super();
		// The application context is stored instead of the given one and is passed to every create
		// call.
		applicationContext = context.getApplicationContext();
		discovered = new HashSet<>();
		initialized = new HashMap<>();
	}

	public static AppInitializer getInstance(Context context) {
		if (instance == null) {
			synchronized (LOCK) {
				if (instance == null) {
					var object = new AppInitializer(context);
					instance = object;
				}
			}
			return instance;
		} else {
			return instance;
		}
	}

	public final void discoverInitializers(Bundle bundle) {
		var resources = applicationContext.getString(StartupResources.androidx_startup);
		if (bundle != null) {
			try {
				var loaded = new HashSet<>();
				for (var key : bundle.keySet()) {
					// Only keys whose string value equals the resource text are taken. Other keys
					// and a null bundle are ignored.
					if (resources.equals(bundle.getString(key, null))) {
						// A missing class raises ClassNotFoundException, which is rethrown below
						// as StartupException.
						var key2 = Class.forName(key);
						if (Initializer.class.isAssignableFrom(key2)) {
							discovered.add(key2);
						}
					}
				}

				// discovered is a field, so classes from earlier calls run again. Those already
				// created come straight from the cache.
				for (var key3 : discovered) {
					initializeWithDependencies((Class) key3, (HashSet) loaded);
				}
			} catch (ClassNotFoundException e) {
				throw new StartupException((Throwable) e);
			}
		}
	}

	public final Object initializeWithDependencies(final Class clazz, final HashSet pending) {
		Object listIterator;
		boolean tracing = ActionsKt.isTracingEnabled();
		try {
			if (tracing) {
				Trace.beginSection(ActionsKt.traceName(clazz.getSimpleName()));
			}
			// For a cycle where A needs B and B needs A, A and B are both pending when A is asked
			// for again. The exception then reaches the caller wrapped in StartupException.
			if (pending.contains(clazz)) {
				throw new IllegalStateException("Cannot initialize " + clazz.getName() + ". Cycle detected.");
			} else {
				if (!initialized.containsKey(clazz)) {
					pending.add(clazz);
					try {
						// A no-argument constructor is required. Reflection failures, and errors
						// thrown by create, surface as StartupException.
						var object = (Initializer) clazz.getDeclaredConstructor().newInstance();
						var dependencies = object.dependencies();
						if (!dependencies.isEmpty()) {
							var iterator = dependencies.iterator();
							while (iterator.hasNext()) {
								var key = iterator.next();
								if (!initialized.containsKey(key)) {
									initializeWithDependencies((Class) key, pending);
								}
							}
						}
						listIterator = object.create(applicationContext);
						// The class leaves pending only after create succeeds. On failure it stays
						// there for the rest of that run.
						pending.remove(clazz);
						initialized.put(clazz, listIterator);
					} catch (Throwable error) {
						throw new StartupException(error);
					}
				} else {
					// An already created component is returned from the cache without building it
					// again.
					listIterator = initialized.get(clazz);
				}
			}
		} finally {
			// the section is closed even when tracing was off and none was begun
			Trace.endSection();
		}
		return listIterator;
	}

}
