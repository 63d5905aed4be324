/*
 * Builds maps of entries keyed by button group and sorted by ButtonGroup order, with kind choosing
 * between two modes. Kind 0 merges two locale lists, marks the locale whose language equals the
 * input code as selected, and returns locales per group. Any other kind wraps each config with its
 * selection, purchase state and matching license. groupedByState places an entry in SELECTED
 * first, otherwise AVAILABLE, otherwise LOCKED.
 */
package app.checkout

import app.config.SettingsProxy
import app.model.ButtonGroup
import app.model.License
import app.model.SelectedConfig
import app.model.SetConfigHl
import app.model.UserData
import java.util.Locale

class LocaleGroupingJob(
    private val kind: Int,
    private val input: Any?,
    private val items: List<Any?>,
    private val extras: List<Any?>,
) {
    fun invoke(): Any = when (kind) {
        0 -> {
            val code = input as String
            // union drops locales that appear in both lists. Every locale is marked available, so
            // none lands in LOCKED.
            val all = (items as Iterable<Locale> union extras as Iterable<Locale>)
                .map { SelectedConfig(it, selected = it.language == code, available = true) }
            all.groupedByState().mapValues { (_, entries) -> entries.map { entry -> entry.obj as Locale } }.toSortedMap()
        }
        else -> {
            val state = input as UserData
            (items as List<SetConfigHl>)
                .map { item ->
                    // Locked unless full access is granted or the config is unlocked
                    val loadable = SettingsProxy.INSTANCE.delegate.let { current ->
                        current.isNotificationsEnabled ||
                            current.isExpired ||
                            !(item.contentSet.code in current.getItems() ||
                                (current.getHeaders().isEmpty() && current.getOptions().isEmpty()))
                    }
                    val match = (extras as List<License>).find { it.group == item.contentSet.group }
                    val selected = item.contentSet.code == state.selectedConfig
                    // Example: a purchasable config in group "pro" with no matching license is
                    // unavailable. It therefore goes to LOCKED, unless it is the selected config.
                    val enabled = !loadable || match != null || item.contentSet.group == "gratis"
                    SelectedConfig(
                        obj = item,
                        selected = selected,
                        available = enabled,
                        purchaseAble = loadable,
                        license = match,
                    )
                }
                .groupedByState()
                .toSortedMap()
        }
    }
}

private fun List<SelectedConfig>.groupedByState() = groupBy { entry ->
    when {
        entry.selected -> ButtonGroup.SELECTED
        entry.available -> ButtonGroup.AVAILABLE
        else -> ButtonGroup.LOCKED
    }
}
