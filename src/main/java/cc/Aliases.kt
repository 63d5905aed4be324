package cc

/** kotlinx.coroutines.flow.Flow, as the flows' collect is called on it. */
typealias n_2 = kotlinx.coroutines.flow.Flow<Any?>
