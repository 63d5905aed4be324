/*
 * Builds the default RangeConfig, with both leading values null and 0.0 and 1.0 as the last two
 * arguments.
 */
package app.chart;

public final class RangeFactory {
    public static RangeConfig defaultRange() {
        return new RangeConfig(null, null, 0.0d, 1.0d);
    }
}
