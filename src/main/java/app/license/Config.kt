/*
 * Settings state built from four flows; a null licenseInput counts as unlicensed.
 */
package app.license

data class Config(
    val licenseInput: Boolean?,
    val configs: Map<*, *>,
    val languages: Map<*, *>,
    val additionLanguages: Map<*, *>
) : ConfigUiState {
    override fun isLicensed() = licenseInput == true
}
