package lang

/** A label and the label it stands for, as the flavour's alias table (app.config.TypeAliases) lists them. */
class LabelValuePair(@JvmField val label: String, @JvmField val value: String)

/** The alias table's map. */
object MapUtils {
    /** The map of each pair's label to its value, in the pairs' order. */
    @JvmStatic
    fun mapOf(pairs: Array<LabelValuePair>): Map<String, String> = pairs.associate { it.label to it.value }
}
