// Stand-in: the names of the measurement SDK's trigger flags, a library internal.
package app.db.tasks;

public final class Flags {
    public static final String TRIGGER_RETRY = "measurement.rb.attribution.retry_disposition";
    public static final String TRIGGER_ERROR_TYPES = "measurement.rb.attribution.client.error_types";

    private Flags() {
    }
}
