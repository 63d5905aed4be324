/*
 * Holds row and column start, end and span values as final ints. The constructor order is
 * rowStart, rowEnd, colStart, colEnd, rowSpan, colSpan, and swapped arguments still compile.
 */
package app.creator;

public final class PropertyLayout {
    public final int colStart;
    public final int rowEnd;
    public final int colEnd;
    public final int colSpan;
    public final int rowStart;
    public final int rowSpan;

    public PropertyLayout(int rowStart, int rowEnd, int colStart, int colEnd, int rowSpan, int colSpan) {
        this.rowStart = rowStart;
        this.rowEnd = rowEnd;
        this.colStart = colStart;
        this.colEnd = colEnd;
        this.rowSpan = rowSpan;
        this.colSpan = colSpan;
    }
}
