/*
 * Stores the model and the loaded rule file on the spec each time loadRules is called, replacing
 * any earlier pair.
 */
package app.callbacks

import app.download.DownloadCallback
import app.rules.RuleModel
import app.rules.RuleSpec
import java.io.File

/** Hands a use case the rule file that has been loaded for it, with the model built for it. */
class RuleFileCallback(private val spec: RuleSpec, private val kind: Int, private val model: RuleModel) : DownloadCallback {
    override fun loadRules(file: File) {
        spec.model = model
        spec.ruleFile = file
    }
}
