/*
 * Computes the great-circle distance between a teacher's coordinates and a start point and stores
 * it in whole metres through the DAO.
 */
package app.checkout

import app.data.model.Teacher
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.acos
import kotlin.math.cos
import kotlin.math.sin

class SaveDistanceJob(private val location: Teacher, private val start: Pair<Number, Number>, private val calculator: LocationFetcher) {
    suspend fun run() {
        // Both coordinates must be non-null here; LocationUpdateJob filters out teachers lacking
        // either.
        val distance = (location.latitude!!.toDouble() to location.longitude!!.toDouble()).distance(start.first.toDouble(), start.second.toDouble())
        // Kilometres become metres with truncation, so 1.2345 km is stored as 1234.
        val meters = (distance * 1000).toLong()
        calculator.contentDAO.setDistance(meters, location.code)
    }
}

// Great-circle distance in km to the given point; a coordinate of -1 on the receiver marks it as unknown
private fun Pair<Double, Double>.distance(latitude: Double, longitude: Double): Double {
    // Double.MIN_VALUE is a tiny positive number, so an unknown point is stored as 0 metres.
    if (first == -1.0 || second == -1.0) return Double.MIN_VALUE
    val startLatitude = latitude / 180.0 * PI
    val startLongitude = longitude / 180.0 * PI
    val endLatitude = first / 180.0 * PI
    val endLongitude = second / 180.0 * PI
    val sinProduct = sin(startLatitude) * sin(endLatitude)
    val cosProduct = cos(startLatitude) * cos(endLatitude)
    // This is the spherical law of cosines with a radius of 6378.137 km; angles were converted to
    // radians above.
    return abs(acos(cos(startLongitude - endLongitude) * cosProduct + sinProduct) * 6378.137)
}
