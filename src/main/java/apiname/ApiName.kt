package apiname

/** The name of a Play services API a client is made for. */
class ApiName(@JvmField val name: String)
