/*
 * Each subject carries a label that is its constant's name in lower case. The label is a separate
 * field, so renaming a constant leaves its label unchanged.
 */
package app.config

/**
 * The subject of a flavour (this one, `de_boat_standard`, is BOAT); the label names its newsletter
 * topic. The first three are driving licences, whose classes share the set photos.
 */
enum class MeasureUnit(val label: String) {
    CAR("car"),
    MOTORCYCLE("motorcycle"),
    TRUCK("truck"),
    BOAT("boat"),
    PILOT("pilot"),
    FISH("fish"),
    HUNT("hunt"),
    CITIZEN("citizen"),
    ELECTROMIND("electromind"),
    HEILPRAKTIKER("heilpraktiker"),
}
