/*
 * Returns one configuration value picked by the integer selector set at construction, so one class
 * can back many FlagSupplier instances. Most cases take the object held by l3_2.c, cast it through
 * o3 to n3_2 and call one getter on it. The others call static methods on m4_2, F4_2 or D3_2, read
 * a getter from the J3_2, h4_2 or z4_2 holders, or call get() on a holder before reading a static
 * flag. Results come back boxed as Object, with some numeric results narrowed to int first.
 */
package app.db.tasks;

import com.google.android.gms.internal.measurement.B4_2;
import com.google.android.gms.internal.measurement.C4_2;
import com.google.android.gms.internal.measurement.D3_2;
import com.google.android.gms.internal.measurement.F4_2;
import com.google.android.gms.internal.measurement.J3_2;
import com.google.android.gms.internal.measurement.L3_2;
import com.google.android.gms.internal.measurement.M3_2;
import com.google.android.gms.internal.measurement.O3_2;
import com.google.android.gms.internal.measurement.Q3_2;
import com.google.android.gms.internal.measurement.h4_2;
import com.google.android.gms.internal.measurement.j4_2;
import com.google.android.gms.internal.measurement.k4_2;
import com.google.android.gms.internal.measurement.l3_2;
import com.google.android.gms.internal.measurement.m4_2;
import com.google.android.gms.internal.measurement.n3_2;
import com.google.android.gms.internal.measurement.o3;
import com.google.android.gms.internal.measurement.r3_2;
import com.google.android.gms.internal.measurement.s4_2;
import com.google.android.gms.internal.measurement.t3_2;
import com.google.android.gms.internal.measurement.u4;
import com.google.android.gms.internal.measurement.z4_2;

// Supplies the current value of one measurement flag; the selector picks which

public final class ConfigFlagSupplier implements FlagSupplier {
    /**
     * Fixed once by the constructor. Each supply() call runs the chosen getter again instead of
     * caching an earlier result.
     */
    public final int selector;
    
    public ConfigFlagSupplier(int selector) {
        this.selector = selector;
    }


	@Override
	public final Object supply() {

		// Every case returns directly, so no case falls through into the next. Only selectors that
		// match no case reach the final return.
		switch(this.selector) {

		    case 0:
		 		return ((n3_2) (o3) l3_2.c.get()).d();

		    case 1:
		    	// The value from r3_2.c.get() is dropped, and this call runs before t3_2.c is
		    	// read. Cases 12 and 23 use the same pattern with O3_2/Q3_2 and s4_2/u4.
		    	r3_2.c.get();
		    	return (Boolean) t3_2.c.a();

		    case 2:
		    	return ((n3_2) (o3) l3_2.c.get()).Y();

		    case 3:
		    	return ((n3_2) (o3) l3_2.c.get()).L();

		    case 4:
		    	// The explicit (int) cast makes the boxed result an Integer. A getter value
		    	// outside int range would not survive it, and cases 9, 10, 13, 19 and 26 do the
		    	// same.
		    	return (int) ((n3_2) (o3) l3_2.c.get()).R();

		    case 5:
		    	return m4_2.f();

		    case 6:
		    	return m4_2.d();

		    case 7:
		    	return m4_2.b();

		    case 8:
		    	return ((n3_2) (o3) l3_2.c.get()).I();

		    case 9:
		    	return (int) ((n3_2) (o3) l3_2.c.get()).Q();

		    case 10:
		    	return (int) ((n3_2) (o3) l3_2.c.get()).O();

		    case 11:
		    	return ((n3_2) (o3) l3_2.c.get()).e0();

		    case 12:
		    	O3_2.c.get();
		    	return (Boolean) Q3_2.a.a();

		    case 13:
		    	return (int) ((n3_2) (o3) l3_2.c.get()).N();

		    case 14:
		    	return ((n3_2) (o3) l3_2.c.get()).t();

		    case 15:
		    	return ((n3_2) (o3) l3_2.c.get()).z();

		    case 16:
		    	return ((n3_2) (o3) l3_2.c.get()).w();

		    case 17:
		    	return ((n3_2) (o3) l3_2.c.get()).u();

		    case 18:
		    	return ((n3_2) (o3) l3_2.c.get()).A();

		    case 19:
		    	return (int) ((n3_2) (o3) l3_2.c.get()).U();

		    case 20:
		    	return ((n3_2) (o3) l3_2.c.get()).s();

		    case 21:
		    	return ((n3_2) (o3) l3_2.c.get()).G();

		    case 22:
		    	return ((L3_2) (M3_2) J3_2.c.get()).b();

		    case 23:
		    	s4_2.c.get();
		    	return (Boolean) u4.b.a();

		    case 24:
		    	return ((j4_2) (k4_2) h4_2.c.get()).a();

		    case 25:
		    	return F4_2.a();

		    case 26:
		    	return (int) ((n3_2) (o3) l3_2.c.get()).g();

		    case 27:
		    	return D3_2.b();

		    case 28:
		    	return ((B4_2) (C4_2) z4_2.c.get()).d();
		}
		
		// Reached for any selector outside 0 to 28, negatives included, so an unknown selector
		// yields x() instead of an error.
		return ((n3_2) (o3) l3_2.c.get()).x();
	}
}
