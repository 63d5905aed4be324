/*
 * Maps an integer selector, fixed at construction, to one configuration getter and returns its
 * current value boxed as Object. Most cases cast the object from l3_2.c through o3 to n3_2 and
 * call one getter. The others use static methods of m4_2, E4_2 and D3_2, the holders n4_2, J3_2
 * and z4_2, or static flags read after a get() on r3_2, s4_2 or q3_2. Several numeric results are
 * narrowed to int so callers receive an Integer.
 */
package app.db.tasks;

import com.google.android.gms.internal.measurement.B4_2;
import com.google.android.gms.internal.measurement.C4_2;
import com.google.android.gms.internal.measurement.D3_2;
import com.google.android.gms.internal.measurement.E4_2;
import com.google.android.gms.internal.measurement.J3_2;
import com.google.android.gms.internal.measurement.L3_2;
import com.google.android.gms.internal.measurement.M3_2;
import com.google.android.gms.internal.measurement.l3_2;
import com.google.android.gms.internal.measurement.m4_2;
import com.google.android.gms.internal.measurement.n3_2;
import com.google.android.gms.internal.measurement.n4_2;
import com.google.android.gms.internal.measurement.o3;
import com.google.android.gms.internal.measurement.p4_2;
import com.google.android.gms.internal.measurement.q3_2;
import com.google.android.gms.internal.measurement.q4_2;
import com.google.android.gms.internal.measurement.r3_2;
import com.google.android.gms.internal.measurement.s3;
import com.google.android.gms.internal.measurement.s4_2;
import com.google.android.gms.internal.measurement.t3_2;
import com.google.android.gms.internal.measurement.u4;
import com.google.android.gms.internal.measurement.z4_2;

// Supplies the current value of one measurement flag; the selector picks which

public final class MeasurementFlagSupplier implements FlagSupplier {
    /**
     * Set only by the constructor. Every supply() call runs the matching getter again instead of
     * caching its value.
     */
    public final int selector;
    
    public MeasurementFlagSupplier(int selector) {
        this.selector = selector;
    }


	@Override
	public final Object supply() {

		// Each case returns, so the braces only scope the cases. A selector with no case,
		// negatives included, goes to default.
		switch(this.selector) {

		    case 0: {
		 		return ((n3_2) (o3) l3_2.c.get()).a0();
		    }
		    
		    case 1: {
				return ((n3_2) (o3) l3_2.c.get()).q();
		    }
		    
		    case 2: {
				return (int) ((n3_2) (o3) l3_2.c.get()).p();
		    }
		    
		    case 3: {   
		    	return ((n3_2) (o3) l3_2.c.get()).m();
		    }
		    
		    case 4: {   
				return (int) ((n3_2) (o3) l3_2.c.get()).M();
		    }
		    
		    case 5: {
		    	return ((n3_2) (o3) l3_2.c.get()).b0();
		    }
		    
		    case 6: {
		    	return m4_2.e();
		    }
		    
		    case 7: {
		    	// The result of r3_2.c.get() is dropped. The flag returned is t3_2.d, not the
		    	// t3_2.c that ConfigFlagSupplier reads after the same call.
		    	r3_2.c.get();
		    	return (Boolean) t3_2.d.a();
		    }
		        
		    case 8: {
		    	// The cast narrows the static result so the boxed value is an Integer; cases 2, 4,
		    	// 10, 11, 13 and 20 do the same with n3_2 getters.
		    	return (int) m4_2.c();
		    }
		        
		    case 9: {
		    	return m4_2.a();
		    }
		        
		    case 10: {
		    	return (int) ((n3_2) (o3) l3_2.c.get()).S();
		    }
		        
		    case 11: {
		    	return (int) ((n3_2) (o3) l3_2.c.get()).H();
		    }
		        
		    case 12: {
		    	return ((n3_2) (o3) l3_2.c.get()).b();
		    }
		                
		    case 13: {
		    	return (int) ((n3_2) (o3) l3_2.c.get()).V();
		    }
		        
		    case 14: {
		    	return ((n3_2) (o3) l3_2.c.get()).C();
		    }
		    		                
		    case 15: {
		    	return ((n3_2) (o3) l3_2.c.get()).y();
		    }
		        
		    case 16: {
		    	return ((n3_2) (o3) l3_2.c.get()).K();
		    }
		        
		    case 17: {
		    	return ((n3_2) (o3) l3_2.c.get()).E();
		    }
		        
		    case 18: {
		    	// The same get-then-read pattern as case 7, here reading u4.c, whereas
		    	// ConfigFlagSupplier case 23 reads u4.b.
		    	s4_2.c.get();
		    	return (Boolean) u4.c.a();
		    }
		        
		    case 19: {
		    	return ((n3_2) (o3) l3_2.c.get()).d0();
		    }
		        
		    case 20: {
		    	return (int) ((n3_2) (o3) l3_2.c.get()).T();
		    }
		        
		    case 21: {
		    	return ((n3_2) (o3) l3_2.c.get()).F();
		    }
		        
		    case 22: {
		    	return ((p4_2) (q4_2) n4_2.c.get()).a();
		    }
		        
		    case 23: {
		    	return ((L3_2) (M3_2) J3_2.c.get()).a();
		    }
		        
		    case 24: {
		    	return ((L3_2) (M3_2) J3_2.c.get()).c();
		    }
		        
		    case 25: {
		    	return E4_2.a();
		    }
		        
		    case 26: {
		    	q3_2.c.get();
		    	// The stored value must be a Long or the cast throws ClassCastException, and a
		    	// null fails at longValue(). It is then narrowed: 5L returns Integer 5, while a
		    	// value above Integer.MAX_VALUE keeps only its low 32 bits.
		    	return (int) ((Long) s3.a.a()).longValue();
		    }
		        
		    case 27: {
		    	return D3_2.a();
		    }
		        
		    case 28: {
		    	return ((B4_2) (C4_2) z4_2.c.get()).b();
		    }

		    default: {
		    	// Every selector outside 0 to 28 returns this z4_2 getter. ConfigFlagSupplier
		    	// falls back to an l3_2 getter instead.
		    	return ((B4_2) (C4_2) z4_2.c.get()).c();
		    }
		}
	}
}
