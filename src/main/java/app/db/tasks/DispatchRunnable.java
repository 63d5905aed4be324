/*
 * A Runnable whose behaviour depends on which constructor built it. Selector 0 stops the service
 * for a start id and finishes a wakeful intent, 1 handles a license-check response, and 2 passes a
 * result to ResultDispatcher.deliver. The untyped fields payload, target, extra and count hold
 * different types for each selector, and run() casts them back to match.
 */
package app.db.tasks;

import android.app.Service;
import android.content.Intent;
import android.util.Log;

import db.ResultDispatcher;
import db.ResultHolder;
import services.ServiceContext;

import java.util.concurrent.CountDownLatch;

public final class DispatchRunnable implements Runnable {
	
    /**
     * Holds an Intent for selector 0, the listener for 1 and the ResultDispatcher for 2.
     */
    public Object payload;
    public Object target;
    public Object extra;
    /**
     * Holds the start id for selector 0, the response code for 1 and the count passed to deliver
     * for 2.
     */
    public int count;
    public final int selector;

	@Override
	public final void run() {	
		
		switch(selector) {

        case 0: {
        	
        	ServiceContext serviceContext = (ServiceContext) target;
        	Object service = serviceContext.service;
        	
			// stopSelfResult returns true only when count is the service's most recent start id.
			// The log and the wakeful-intent completion therefore run once, after the last queued
			// request.
			if(((UploadScheduler) ((Service) service)).stopSelfResult(count)) {
				
				((EventLogger) extra).verbose.logValue(count, "Local AppMeasurementService processed last upload request. StartId");
				serviceContext.getLogger().verbose.log("Completed wakeful intent.");
				((UploadScheduler) ((Service) service)).completeWakefulIntent((Intent) payload);
        	}
			return;
		}
		case 1: {

	        U9.d_2 listener = (U9.d_2) payload;
	

	        Log.i("LicenseChecker", "Received response.");
	        
	        // Only handle checks that are still in progress
	        if (listener.f.e.contains(listener.d)) {

	            // Cancel the pending timeout
	        	Log.i("LicenseChecker", "Clearing timeout.");
	            U9.e_2 checker = listener.f;
	            // The timeout callback is removed before verification so it cannot also fire for a
	            // check this response finishes.
	            checker.i.removeCallbacks(listener.e);
	
	            try {
	            	
	            	// Verify the response, then finish the check
	                listener.d.c(checker.h, count, (String) target, (String) extra);
	                U9.e_2.a(checker, listener.d);
	                
	            } catch (Exception exception) {
	                exception.printStackTrace();
	            }
	        }
	        return;
		}

        default: {
        	
        	// Reached only through the third constructor, which sets selector to 2. The latch,
        	// count and holder go to deliver unchanged.
        	ResultDispatcher.deliver((CountDownLatch) target, count, (ResultHolder) extra);
		}

		}
	}

    /**
     * All fields keep their defaults: payload, target and extra are null and count is 0 until
     * assigned.
     */
    public DispatchRunnable() {
    	this.selector = 0;
    }

    public DispatchRunnable(U9.d_2 listener, int code, String data, String detail) {
    	this.selector = 1;
        payload = listener;
        count = code;
        target = data;
        extra = detail;
    }
    

    public DispatchRunnable(ResultDispatcher resultDispatcher, CountDownLatch countDownLatch, int count, ResultHolder resultHolder) {
    	this.selector = 2;
        payload = resultDispatcher;
        target = countDownLatch;
        this.count = count;
        extra = resultHolder;
    }
}
