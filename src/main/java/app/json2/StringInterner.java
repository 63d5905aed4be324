/*
 * Caches canonical strings made by String.intern, each stored as both key and value. Once the map
 * holds 180 entries, the whole map is emptied before the next string is added.
 */
package app.json2;

import j$.util.concurrent.ConcurrentHashMap;

public final class StringInterner extends ConcurrentHashMap {
    private static final long serialVersionUID = 1;
    public static final StringInterner INSTANCE = new StringInterner();
    public final Object lock;

    public StringInterner() {
        super(180, 0.8f, 4);
        this.lock = new Object();
    }

    public final String intern(String then) {
        String now = (String) get(then);
        if (now != null) {
            return now;
        }
        // Size is checked again under the lock, so a second waiting thread does not clear again.
        if (size() >= 180) {
            synchronized (lock) {
                if (size() >= 180) {
                    clear();
                }
            }
        }
        now = then.intern();
        put(now, now);
        return now;
    }
}
