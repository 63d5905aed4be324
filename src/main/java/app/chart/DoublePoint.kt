/*
 * Holds a 2D point as two Double coordinates converted from any Number, with value equality and a
 * hash built from both coordinates.
 */
package app.chart

class DoublePoint(x: Number, y: Number) {
    public final val x: Double

    public final val y: Double

    init {
        this.x = x.toDouble()
        this.y = y.toDouble()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else if (other is DoublePoint) {
            val point: DoublePoint = other as DoublePoint
            return this.x == point.x && this.y == point.y
        } else {
            return false
        }
    }

    override fun hashCode(): Int {
        val xValue: Double = this.x
        val xHash: Int = java.lang.Double.valueOf(xValue).hashCode()
        val yValue: Double = this.y
        val yHash: Int = java.lang.Double.valueOf(yValue).hashCode()
        // Swapped coordinates usually hash differently, because only the x hash is multiplied; Int
        // overflow just wraps.
        return xHash * 31 + yHash
    }
}
