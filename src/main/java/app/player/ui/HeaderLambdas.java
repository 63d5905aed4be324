/*
 * Builds b_2 wrappers around the two SettingsContent variants at class load, each with a fixed
 * key.
 */
package app.player.ui;

import T0.b_2;

public abstract class HeaderLambdas {

    public static final b_2 HEADER_LAMBDA_CACHED = new b_2(SettingsContent.HEADER_LAMBDA, 1360944601, false);

    static {
        new b_2(SettingsContent.FORM_LAMBDA, 2047305269, false);
    }
}
