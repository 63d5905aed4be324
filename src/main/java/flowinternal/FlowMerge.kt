package flowinternal

/** The marker a state cell holds for null (kotlinx.coroutines' internal NULL symbol). */
object FlowMerge {
    @JvmField
    val NULL: Any = Any()
}
