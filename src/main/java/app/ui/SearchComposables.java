/*
 * Holds three content wrappers built once at class load, each with a fixed key. backIconContent is
 * the one ComposeLambda kind 0 passes to l4_2.f.
 */
package app.ui;

public abstract class SearchComposables {

    public static final T0.b_2 searchIconContent;

    public static final T0.b_2 backIconContent;

    public static final T0.b_2 clearIconContent;

    static {
        searchIconContent = new T0.b_2(EmptyCalendarCardLambda.INSTANCE, 512080243, false);

        backIconContent = new T0.b_2(SearchIconLambda.BackIcon, 1221513634, false);

        clearIconContent = new T0.b_2(SearchIconLambda.ClearIcon, -2121574842, false);
    }
}
