/*
 * A Callable that makes sure the owner's service is initialized, checks that its ConfigSession is
 * initialized, then calls ConfigLogic.execute(). The constructor keeps only the owner.
 */
package app.db.tasks;

import config.ConfigSession;

import java.util.concurrent.Callable;

public final class ResetTask implements Callable {
	public final AppMeasurementHost owner;
	
	public ResetTask(AppMeasurementHost owner, EventRecord event, String key) {
		this.owner = owner;
	}
	
	
	// execute() does not return normally, so nothing is returned here

	@Override
	public final Object call() {
		
		// Initialization comes first so getSession() reads from a service that is already set up.
		AppMeasurementHost.serviceOf(owner).ensureInitialized();
		ConfigSession session = AppMeasurementHost.serviceOf(owner).getSession();
		
		session.checkInitialized();
		ConfigLogic.execute();
		throw null;
		
	}
	
}
