package cc

/** The collector a flow block runs against, under the name the operator flow builds it by (app.flow2.SafeCollector). */
typealias SafeCollector<T> = app.flow2.SafeCollector<T>
