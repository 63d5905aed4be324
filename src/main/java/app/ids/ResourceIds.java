/*
 * Exposes a public static int id that is not final, so it can be reassigned.
 */
package app.ids;

public abstract class ResourceIds {
    public static int view_tree_lifecycle_owner = 0x7f0a0147;
}
