package app.source

/** Where an image came from (Coil's data source). */
typealias ImageSource = coil.decode.DataSource
