/*
 * Holds a teacher's profile: code and premium level are required, while contact details, licence
 * flags, location, rating, rank, distance and image may be null.
 */
package app.model

/**
 * The is-prefixed flags and premiumExpiry are kept as nullable text rather than typed values.
 */
data class Teacher(
    val code: String,
    val premium: Int,
    val language: String?,
    val company: String?,
    val city: String?,
    val nameLast: String?,
    val nameFirst: String?,
    val isDriving: String?,
    val web: String?,
    val isMotorcycle: String?,
    val isFirstAid: String?,
    val classes: String?,
    val longitude: Double?,
    val latitude: Double?,
    val premiumExpiry: String?,
    val rating: Double?,
    val rank: Int?,
    val distance: Long?,
    val image: String?
) {
    /**
     * Labels use lowercased field names, so logs show namelast rather than nameLast.
     */
    override fun toString(): String {
    return "Teacher(code=$code, premium=$premium, language=$language, company=$company, city=$city, namelast=$nameLast, namefirst=$nameFirst, isdriving=$isDriving, web=$web, ismotorcycle=$isMotorcycle, isfirstaid=$isFirstAid, classes=$classes, longitude=$longitude, latitude=$latitude, premiumexpiry=$premiumExpiry, rating=$rating, rank=$rank, distance=$distance, image=$image)"
}
}
