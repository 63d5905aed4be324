/*
 * An immutable pair of long start and end values.
 */
package app.domain;

public final class Span {
    public final long start;
    public final long end;

    public Span(final long start, final long end) {
        this.start = start;
        this.end = end;
    }
}
