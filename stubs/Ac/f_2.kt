// Stand-in: the measurement SDK's log request (a shrunk build's Ac.f_2): [c] holds the event details.
package Ac

class f_2 {
    @JvmField var c: Any? = null
}
