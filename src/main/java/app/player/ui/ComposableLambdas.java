/*
 * Builds four b_2 wrappers once at class load, each pairing a content object with a fixed int key
 * and false, so all readers share the same instances.
 */
package app.player.ui;

import T0.b_2;

public abstract class ComposableLambdas {

    public static final b_2 SECTION_HEADER_LAMBDA = new b_2(BannerContent.PRACTICE_CONTENT, 20576888, false);
    public static final b_2 TITLE_LAMBDA = new b_2(TextVariantContent.TITLE, -1766391195, false);
    public static final b_2 SUBTITLE_LAMBDA = new b_2(TextVariantContent.BODY, 1687895087, false);
    public static final b_2 FOOTER_LAMBDA = new b_2(TextVariantContent.FOOTER, 1782007983, false);
}
