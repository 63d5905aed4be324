/*
 * Option contract giving an enabled state and a bit mask, which collectFeatureMask ORs together
 * for enabled options.
 */
package app.serialization;

public interface FeatureFlag {
    boolean isEnabled();

    int getMask();
}
