/*
 * Supplies a flag value on demand; FlagValue calls it when refreshing.
 */
package app.db.tasks;

public interface ValueSupplier {
    Object get();
}
