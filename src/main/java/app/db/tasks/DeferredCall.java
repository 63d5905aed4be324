/*
 * A Callable that stores a key, name and value and queries them when called. It first makes sure
 * the owner's service is initialized, then selector 0 calls queryRecords on its ContentDao and any
 * other selector calls queryEntries.
 */
package app.db.tasks;

import java.util.concurrent.Callable;

// Reads stored rows for the given key, name and value; the selector picks which query runs

public final class DeferredCall implements Callable {

	public final int selector;
    public final String key;
    public final String name;
    public final String value;
    public final AppMeasurementHost owner;
    

    public DeferredCall(AppMeasurementHost owner, String key, String name, String value, int selector) {
        this.selector = selector;
        this.key = key;
        this.name = name;
        this.value = value;
        this.owner = owner;
    }
    
    
	@Override
	public final Object call() {

		switch(selector) {
		
		    case 0: {

		    	// Initialization runs before contentDao is read, and the DAO then goes through
		    	// ServiceGuard.checkInitialized before the query. The default branch keeps this
		    	// same order.
		    	owner.service.ensureInitialized();
		    	
		    	ContentDao contentdao = owner.service.contentDao;
		    	
		    	ServiceGuard.checkInitialized(contentdao);
		    	return contentdao.queryRecords(key, name, value);
		    }
		    
		    default: {
		    	
		    	owner.service.ensureInitialized();
		    	
		    	ContentDao contentdao1 = owner.service.contentDao;
		    	ServiceGuard.checkInitialized(contentdao1);
		    	return contentdao1.queryEntries(key, name, value);
		    }
		    
		}
	}

}
