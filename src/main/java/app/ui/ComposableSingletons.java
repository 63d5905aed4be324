/*
 * Builds content wrappers once, when the class loads, and every reader shares the same instances.
 * Each pairs a slot lambda singleton with a fixed integer key and false.
 */
package app.ui;

public abstract class ComposableSingletons {

    public static final T0.b_2 iconContent;

    public static final T0.b_2 titleContent;

    public static final T0.b_2 subtitleContent;

    public static final T0.b_2 dividerContent;

    public static final T0.b_2 footerContent;

    static {
        iconContent = new T0.b_2(PreviewLambda.EmptyContent, 115448063, false);
        titleContent = new T0.b_2(CalendarCardLambda.TitleSlot, -1881604153, false);
        subtitleContent = new T0.b_2(CalendarCardLambda.SubtitleSlot, -84153690, false);
        // Holds CalendarCardLambda.FooterSlot, although the field is named for a divider.
        dividerContent = new T0.b_2(CalendarCardLambda.FooterSlot, 1713296773, false);
        footerContent = new T0.b_2(CalendarCardLambda.EmptySlot, 1413602636, false);
        // Built like the others but kept in no field.
        new T0.b_2(PreviewLambda.TimeContent, 950736051, false);
    }
}
