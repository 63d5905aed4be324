/*
 * placement is the message AdRepository reports for a full-screen ad at this destination.
 */
package handlers

/** Where in the app an ad may stand, with the placement name its requests carry. */
enum class AdDestination(val placement: String) {
    LEARN("learn"),
    STATISTIC("statistic"),
}
