/*
 * Wraps a list of series elements of any type so that holders compare and hash by the list's
 * contents instead of by identity.
 */
package app.chart

class SeriesHolder(series: ArrayList<*>) {
    public final val series: ArrayList<*>

    init {
        this.series = series
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else if (other is SeriesHolder) {
            val holder: SeriesHolder = other as SeriesHolder
            return this.series == holder.series
        } else {
            return false
        }
    }

    override fun hashCode(): Int {
        return this.series.hashCode()
    }
}
