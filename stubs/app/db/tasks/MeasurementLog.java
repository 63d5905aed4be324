// Stand-in: the measurement log's value wrapper (values logged without being redacted), a library internal.
package app.db.tasks;

public final class MeasurementLog {
    private MeasurementLog() {
    }

    public static Object wrap(Object value) {
        return String.valueOf(value);
    }
}
