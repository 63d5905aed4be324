/*
 * An immutable record of a scheduled entry's id, title, date, silence flag and delay, plus a
 * mutable `pending` flag that starts false; the short constructor uses not silent and zero delay.
 */
package app.db.tasks;

public final class ScheduledItem {
    public final long date, delay;
    public final String title, id;
    public final boolean silent;
    public boolean pending;

    public ScheduledItem(String id, String title, long date) {
        this(id, title, date, false, 0);
    }

    public ScheduledItem(String id, String title, long date, boolean silent, long delay) {
        this.id = id;
        this.date = date;
        this.title = title;
        this.silent = silent;
        this.delay = delay;
        this.pending = false;
    }
}
