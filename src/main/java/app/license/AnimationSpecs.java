/*
 * Builds three shared ComposableBlock constants once, when the class loads. Each pairs a slot
 * fetched from ComposableSlot.Companion with a fixed integer key and a false flag. Callers read
 * the public static fields, which are final and set only here.
 */
package app.license;

import compose.ComposableBlock;

public abstract class AnimationSpecs {
    public static final ComposableBlock fullLinePrimary;
    public static final ComposableBlock fullLineSecondary;
    public static final ComposableBlock textButton;

    static {
        ComposableSlot composableSlot = ComposableSlot.Companion.getFullLineSlotPrimary();
        fullLinePrimary = new ComposableBlock(composableSlot, 561897994, false);
        ComposableSlot composableSlot2 = ComposableSlot.Companion.getFullLineSlotSecondary();
        fullLineSecondary = new ComposableBlock(composableSlot2, 592824677, false);
        ComposableSlot composableSlot3 = ComposableSlot.Companion.getTextButtonSlot();
        textButton = new ComposableBlock(composableSlot3, 1691576136, false);
    }
}
