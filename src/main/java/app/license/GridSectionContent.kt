/*
 * Fills a lazy grid with one section per non-empty config group, in the iteration order of
 * configs, and then adds locale sections and a footer. Each group gets a header. LOCKED configs
 * are bucketed by content set group, and other groups emit one GridItemsContent cell per config.
 * SELECTED also appends its locales from languages. After the config groups come the available
 * locales, then the additional languages (only when the tracking preference is on), and last the
 * footer from PurchaseCheck. Every cell it creates receives the same columnSize.
 */
package app.license

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.IntSize
import app.config.SettingsProxy
import app.model.ButtonGroup
import app.model.SelectedConfig
import app.model.SetConfigHl
import app.search2.ListItemGetter
import java.util.Locale

class GridSectionContent(
    private val configs: Map<ButtonGroup, List<SelectedConfig>>,
    private val languages: Map<ButtonGroup, List<Locale>>,
    private val additionLanguages: Map<ButtonGroup, List<Locale>>,
    private val onItemClick: (SelectedConfig) -> Unit,
    private val onItemLongClick: (SelectedConfig) -> Unit,
    private val columnSize: MutableState<IntSize>,
    private val enableLongClick: Boolean,
    private val onRemove: (String) -> Unit,
    private val onSelectLocale: (Locale) -> Unit,
    private val onLockedItemClick: (Locale) -> Unit
) : Function1<LazyGridScope, Unit> {
    override fun invoke(scope: LazyGridScope) {
        configs.forEach { (header, list) ->
            val key = header
            // Empty groups produce neither a header nor cells, so SELECTED's locale cells below
            // also need a non-empty SELECTED config list.
            if (list.isNotEmpty()) {
                scope.headerItem { GroupHeader(key) }
                if (key == ButtonGroup.LOCKED) {
                    // Locked configs are grouped by their content set group
                    val grouped = LinkedHashMap<String, MutableList<SelectedConfig>>()
                    for (item in list) {
                        val obj = (item.getObj() as SetConfigHl).getContentSet()
                        val group = obj.getGroup()
                        val list = grouped.getOrPut(group) { ArrayList() }
                        list.add(item)
                    }
                    for (groupList in grouped.values) {
                        // A bucket of one becomes a single grid cell; larger buckets become one
                        // ItemContent section spanning the whole row.
                        if (groupList.size == 1) {
                            scope.item {
                                SingleItemContent(
                                    groupList,
                                    key,
                                    onItemClick,
                                    onItemLongClick,
                                    columnSize
                                )(this)
                            }
                        } else {
                            scope.item(
                                span = { GridItemSpan(maxLineSpan) },
                            ) {
                                ItemContent(
                                    groupList,
                                    key,
                                    onItemLongClick,
                                    columnSize,
                                    0
                                )(this)
                            }
                        }
                    }
                } else {
                    // Unlocked groups get one lazy cell per config, each building its own
                    // GridItemsContent from the group's full list and its index.
                    scope.items(list.size) { index ->
                        GridItemsContent(
                            list, key, onItemClick, enableLongClick,
                            onRemove, onItemLongClick, columnSize
                        )(this, index)
                    }
                }
                // SELECTED locales follow the SELECTED configs as kind 1 cells; a missing map
                // entry adds nothing.
                if (key == ButtonGroup.SELECTED) {
                    languages.get(ButtonGroup.SELECTED)?.forEach { locale ->
                        scope.item {
                            ItemContent(
                                locale,
                                key,
                                onSelectLocale,
                                columnSize,
                                1
                            )(this)
                        }
                    }
                }
            }
        }
        // Available locales are read from languages whatever configs holds, and get a header only
        // when there is at least one.
        val availList = languages.get(ButtonGroup.AVAILABLE)
        if (availList != null && availList.isNotEmpty()) {
            scope.headerItem(availableHeader)
            scope.items(availList.size) { index ->
                LocaleItemContent(availList, onSelectLocale, columnSize, 1)(this, index)
            }
        }
        if (SettingsProxy.INSTANCE.getPreferences().isTracking()) {
            val addList = additionLanguages.get(ButtonGroup.AVAILABLE)
            if (addList != null && addList.isNotEmpty()) {
                scope.headerItem(additionalHeader)
                // Selected additions, or none if absent, are listed before the available ones, as
                // kind 0 and kind 1 cells with ListItemGetter content types tagged 1 and 2. Both
                // lists appear only when the available list is non-empty.
                val selected = additionLanguages.get(ButtonGroup.SELECTED) ?: emptyList()
                scope.items(
                    count = selected.size,
                    contentType = ListItemGetter(selected, 1),
                ) { index ->
                    LocaleItemContent(selected, onLockedItemClick, columnSize, 0)(this, index)
                }
                scope.items(
                    count = addList.size,
                    contentType = ListItemGetter(addList, 2),
                ) { index ->
                    LocaleItemContent(addList, onLockedItemClick, columnSize, 1)(this, index)
                }
            }
        }

        // The footer is added after every section, even when no section was emitted.
        PurchaseCheck.INSTANCE.addFooter(scope)
    }
}
