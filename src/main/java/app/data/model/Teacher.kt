/*
 * Holds one teacher's record as an immutable data class in which only code and premium are
 * required and every other field may be null.
 */
package app.data.model

data class Teacher(
    val code        : String,
    val premium     : Int,
    val language    : String?,
    val image       : String?,
    val company     : String?,
    val city        : String?,
    val lastName    : String?,
    val firstName   : String?,
    val isDriving   : String?,
    val isMotorcycle: String?,
    val isFirstAid  : String?,
    val classes     : String?,
    val web         : String?,
    val longitude   : Double?,
    val latitude    : Double?,
    val premiumExpiry: String?,
    val rating      : Double?,
    val rank        : Int?,
    val distance    : Long?
) {
        override fun toString(): String {
		// The labels differ from the property names: for example, lastName prints as namelast and
		// isDriving as isdriving, so anything that reads this text must use these labels, and null
		// fields print as null.
		return "Teacher(code=$code, premium=$premium, language=$language, image=$image, company=$company," +
                        " city=$city, namelast=$lastName, namefirst=$firstName, isdriving=$isDriving, ismotorcycle=$isMotorcycle," +
                        " isfirstaid=$isFirstAid, classes=$classes, web=$web, longitude=$longitude, latitude=$latitude," +
                        " premiumexpiry=$premiumExpiry, rating=$rating, rank=$rank, distance=$distance)"
	}
}
