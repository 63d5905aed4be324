/*
 * One shared b_2 around BannerContent.ITEM_CONTENT, built once at class load.
 */
package app.player.ui;

import T0.b_2;

public abstract class PlaceholderLambda {

    public static final b_2 PLACEHOLDER_LAMBDA = new b_2(BannerContent.ITEM_CONTENT, 1021221814, false);
}
