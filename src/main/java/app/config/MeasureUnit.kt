package app.config

/** The subject of a flavour (the part of its id after "de_"); the label names its newsletter topic. */
enum class MeasureUnit(val label: String) {
    AUTO("auto"),
    BOAT("boat"),
    HUNT("hunt"),
    FISH("fish"),
}
