package app.config

/** The subject of the flavour (`de_boat_standard`); the label names its newsletter topic. */
enum class MeasureUnit(val label: String) {
    BOAT("boat"),
}
