package fn

/** kotlin.jvm.functions.Function0 as the merged factories implement it: a producer of one value. */
interface Producer : () -> Any?
