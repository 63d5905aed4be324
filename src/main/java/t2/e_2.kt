package t2

/** The DataStore's init task that runs the data migrations [a] before the first read. */
class e_2(@JvmField val a: List<Any?>, completion: Any?)
