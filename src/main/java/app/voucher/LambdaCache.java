/*
 * Builds one ComposableLambda per content lambda at class load, each under a fixed int key with
 * false as the last argument. Seven of them are kept in static fields.
 */
package app.voucher;

import app.runtime.internal.ComposableLambda;

/**
 * Composable lambda instances wrapping the content lambdas, each under its own key.
 */
public abstract class LambdaCache {
    /**
     * This wrapper and fabCache take their content from ButtonContentLambda.Companion instead of
     * ComposeLambdas.
     */
    public static final ComposableLambda pageHeaderCache = new ComposableLambda(ButtonContentLambda.Companion.getTEXT_CONTENT(), 379282760, false);
    public static final ComposableLambda dialogCache = new ComposableLambda(ComposeLambdas.emailField, 1284583842, false);
    public static final ComposableLambda cardCache = new ComposableLambda(ComposeLambdas.alertField, 2007874275, false);
    public static final ComposableLambda toolbarCache = new ComposableLambda(ComposeLambdas.loadingPanel, 972137931, false);
    public static final ComposableLambda listItemCache = new ComposableLambda(ComposeLambdas.titleSection, 269542092, false);
    public static final ComposableLambda bannerCache = new ComposableLambda(ComposeLambdas.themeLabel, -101730618, false);
    public static final ComposableLambda fabCache = new ComposableLambda(ButtonContentLambda.Companion.getICON_TEXT_CONTENT(), -1579808387, false);

    static {
        // Constructed without being stored
        new ComposableLambda(ComposeLambdas.fallbackPanel, -1714563498, false);
        // Together with the one above, these wrap indexes 7, 0 and 1 of ComposeLambdas, which no
        // field holds.
        new ComposableLambda(ComposeLambdas.errorDialog, -2106771952, false);
        new ComposableLambda(ComposeLambdas.emptyState, -1235913889, false);
    }
}
