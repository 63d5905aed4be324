package convert

/** The local data sync's row converter, of the given kind (19: the local database's rows). */
class Converter(val kind: Int)
