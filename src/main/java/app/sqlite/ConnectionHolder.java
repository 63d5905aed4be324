/*
 * Mutable one-slot box for a SqliteConnection, null until assigned.
 */
package app.sqlite;

public final class ConnectionHolder {
    public SqliteConnection connection;

    public ConnectionHolder() {
        this.connection = null;
    }
}
