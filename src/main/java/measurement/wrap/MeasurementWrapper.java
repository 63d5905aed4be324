/*
 * Carries one l0_2 reference in a final field, set once at construction and never replaced
 * afterwards.
 */
package measurement.wrap;

import com.google.android.gms.internal.measurement.l0_2;

/**
 * Holds a single measurement instance.
 */
public final class MeasurementWrapper
{
    public final l0_2 measurement;
	
    public MeasurementWrapper(l0_2 measurement)
	{
        this.measurement = measurement;
	}
}
