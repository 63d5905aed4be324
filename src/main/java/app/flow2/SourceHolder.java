/*
 * Wraps one LicenceValidator, set once in the constructor and never reassigned.
 */
package app.flow2;

import app.licence.LicenceValidator;

public final class SourceHolder {
    public final LicenceValidator source;

    public SourceHolder(LicenceValidator sourceFlow) {
        this.source = sourceFlow;
    }
}
