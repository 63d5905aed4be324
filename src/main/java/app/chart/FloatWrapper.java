/*
 * Wraps one float so it can act as a value-compared key.
 */
package app.chart;

public final class FloatWrapper {
    public final float value;

    public FloatWrapper(final float value) {
        this.value = value;
    }

    @Override // java.lang.Object
    public final boolean equals(final Object o) {
        // Uses ==, so a NaN value matches only the same instance, and 0.0f equals -0.0f even
        // though their hash codes differ.
        return this == o || (o instanceof FloatWrapper && this.value == ((FloatWrapper) o).value);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return Float.floatToIntBits(this.value);
    }
}
