/*
 * Long-click callback that, when long clicks are enabled, logs and then deletes the content set
 * group of the config at index in configList.
 */
package app.license

import app.model.SelectedConfig
import app.model.SetConfigHl
import logging.AppLog

class DeleteLongClickHandler(
    private val enableLongClick: Boolean,
    private val configList: List<SelectedConfig>,
    private val index: Int,
    private val onDelete: (String) -> Unit
) : Function1<String, Unit> {
    /**
     * The key argument is unused; the group is read from configList[index], which must hold a
     * SetConfigHl or the cast throws.
     */
    override fun invoke(key: String) {
        if (enableLongClick) {
            AppLog.INSTANCE.log(
                "Deleting Long click on " +
                    (configList[index].getObj() as SetConfigHl).getContentSet().getGroup()
            )
            onDelete((configList[index].getObj() as SetConfigHl).getContentSet().getGroup())
        }
    }
}
