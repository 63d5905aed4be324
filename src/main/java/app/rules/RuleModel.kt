/*
 * Holds a rule model's data. Tensors of floats are sized by their shapes, a model is built from
 * named weights, and a use case's spec is filled in once its file loads. The folder where rule
 * files are kept is also given here.
 */
package app.rules

import android.net.Uri

/** A weight tensor of a rule model: its shape and its values, row after row. */
class WeightTensor(@JvmField val shape: IntArray) {
    /**
     * The size is the product of the shape: [3, 4] gives 12 floats, an empty shape gives 1, and
     * any 0 dimension gives none.
     */
    @JvmField
    val data = FloatArray(shape.fold(1) { n, d -> n * d })
}

/** The rule model built from its named weight tensors. */
class RuleModel(@JvmField val weights: Map<String?, Any?>) {
    companion object {
        /** Stored tensor names and the names the model reads them under (none renamed). */
        @JvmField
        val nameAliases: Map<String, String?> = emptyMap()
    }
}

/**
 * A use case's rule file: its version and where to download it; once loaded, [model] and [ruleFile]
 * hold it.
 */
class RuleSpec(@JvmField val useCase: String, @JvmField val version: Int, @JvmField val assetUri: String?) {
    @JvmField
    var model: RuleModel? = null

    @JvmField
    var ruleFile: java.io.File? = null

    fun assetUri(): Uri? = assetUri?.let(Uri::parse)
}

/** Where rule files are kept: a folder of the temporary directory. */
class RuleFiles {
    companion object {
        /**
         * Creates the folder on each call if it is missing; a folder already there is kept.
         */
        @JvmStatic
        fun directory(): java.io.File =
            java.io.File(System.getProperty("java.io.tmpdir"), "rule_files").apply { mkdirs() }
    }
}
