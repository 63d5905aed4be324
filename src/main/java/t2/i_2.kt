package t2

/** androidx.datastore.core.DataStore. */
typealias i_2<T> = androidx.datastore.core.DataStore<T>
