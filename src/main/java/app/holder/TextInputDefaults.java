/*
 * Exposes RoomSqlQuery.DEFAULT as a shared static constant.
 */
package app.holder;

public abstract class TextInputDefaults {
    public static final RoomSqlQuery DEFAULT_INSTANCE = RoomSqlQuery.DEFAULT;
}
