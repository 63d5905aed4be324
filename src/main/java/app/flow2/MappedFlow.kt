package app.flow2

/** The kind-mapped flow under the name this package uses (app.flow.MappedFlow). */
typealias MappedFlow = app.flow.MappedFlow
