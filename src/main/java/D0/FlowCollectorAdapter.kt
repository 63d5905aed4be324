package D0

/** The kind-switched flow collector, under the name the operator flow takes it by (app.flow.FlowCollectorAdapter). */
typealias FlowCollectorAdapter = app.flow.FlowCollectorAdapter
