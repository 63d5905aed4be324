package app.config

/** A flavour's subject, under the name the flavour configurations use. */
typealias VehicleType = MeasureUnit

/** A flavour's subject, under the name the banners use. */
typealias UnitType = MeasureUnit
