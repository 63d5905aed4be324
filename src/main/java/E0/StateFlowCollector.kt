package E0

/** The kind-switched state collector, under the name the operator flow takes it by (androidx.ui.material.StateFlowCollector). */
typealias StateFlowCollector = androidx.ui.material.StateFlowCollector
