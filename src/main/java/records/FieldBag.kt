package records

/** A record of positional fields, as a barcode's structured content is read into. */
class FieldBag(
    @JvmField val first: Any? = null,
    @JvmField val second: Any? = null,
    @JvmField val third: Any? = null,
    @JvmField val fourth: Any? = null,
    @JvmField val fifth: Any? = null,
    @JvmField val sixth: Any? = null,
    @JvmField val seventh: Any? = null,
    @JvmField val eighth: Any? = null,
    @JvmField val ninth: Any? = null,
    @JvmField val tenth: Any? = null,
    @JvmField val number: Int = 0
)
