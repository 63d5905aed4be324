// Stand-in: a measurement trigger registration request (its id and time), a library internal.
package app.db.tasks;

public class TriggerRequest {
    public final String id;
    public final long timestamp;

    public TriggerRequest(String id, long timestamp) {
        this.id = id;
        this.timestamp = timestamp;
    }
}
