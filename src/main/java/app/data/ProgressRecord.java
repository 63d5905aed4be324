/*
 * BaseRecord built from an int, adding a mutable lastUpdated long field.
 */
package app.data;

import records.BaseRecord;

public final class ProgressRecord extends BaseRecord {
    public long lastUpdated;

    public ProgressRecord(int i) {
        super(i);
    }
}
