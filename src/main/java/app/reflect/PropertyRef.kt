package app.reflect

/** The property a delegate serves. */
typealias PropertyRef = kotlin.reflect.KProperty<*>
