/*
 * Mutable sample record holding its arrival index, current weight and value.
 */
package media.loader;

public final class WeightedSample {
    public int index;
    public int weight;
    public float value;
}
