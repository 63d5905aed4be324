/*
 * A FlowCollector whose behavior is chosen by kind, with state, scope and source cast to different
 * types in each branch. Kind 0 keeps a list of active interactions and launches an update with the
 * latest one. Kind 1 turns user data into a filtered list of menu links and emits it downstream,
 * and kind 2 writes a predicate result into a state sink. Kind 3 drops consecutive equal values,
 * and any other kind skips values until a predicate first fails; the secondary constructor builds
 * that last mode with kind 4.
 */
package androidx.ui.material

import appinfo.AppInfoRepository
import combine.CombineData
import app.config.SettingsProxy
import flowinternal.FlowMerge
import interaction.FocusGained
import interaction.FocusLost
import interaction.HoverEnd
import interaction.HoverStart
import interaction.PressCancel
import interaction.PressEnd
import interaction.PressStart
import interaction.ProvidableLayoutInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import app.model.DialogLinks
import model.LinkTarget
import model.LinkType
import app.model.UserData
import runtime.MutableStateHolder
import runtime.StateSink
import app.strings.AppStrings
import java.util.Locale
import kotlin.jvm.internal.Ref

class StateFlowCollector(
    val state: Any?,
    val kind: Int,
    val scope: Any?,
    val source: Any?
) : FlowCollector<Any?> {

    /**
     * Stores the started flag in state, the downstream collector in scope and the predicate in
     * source.
     */
    constructor(
        matched: Ref.BooleanRef,
        collector: FlowCollector<Any?>,
        predicate: suspend (Any?) -> Boolean
    ) : this(matched, 4, collector, predicate)

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val p = value as ProvidableLayoutInfo
                val list = state as ArrayList<Any?>
                // Start events are added, and each end or cancel removes the start it refers to,
                // so the list holds only interactions still in progress. remove matches by
                // equality and does nothing when that start is absent.
                if (p is HoverStart) {
                    list.add(p)
                } else if (p is HoverEnd) {
                    list.remove(p.start())
                } else if (p is FocusGained) {
                    list.add(p)
                } else if (p is FocusLost) {
                    list.remove(p.gained())
                } else if (p is PressStart) {
                    list.add(p)
                } else if (p is PressEnd) {
                    list.remove(p.press)
                } else if (p is PressCancel) {
                    list.remove(p.press)
                }
                // The newest in-progress interaction wins, or null once the list is empty. A new
                // coroutine is launched for every emission, even when this value has not changed.
                val msgs = list.lastOrNull() as ProvidableLayoutInfo?
                val flow = source as AppInfoProvider
                (scope as CoroutineScope).launch(block = InteractionUpdate(flow, msgs, null))
            }
            1 -> {
                val userData = value as UserData
                val menuLinks = arrayOfNulls<DialogLinks>(7)

                // {lang} is replaced by the default locale's language code only in the impressum
                // and FAQ URLs; the other URLs are used as returned.
                menuLinks[0] = DialogLinks(
                    AppStrings.core_data_app_info_impressum,
                    SettingsProxy.INSTANCE.settings.impressumUrl()
                        .replace("{lang}", Locale.getDefault().language),
                    null, null, LinkType.IMPRESSUM, LinkTarget.LOCAL_WEB
                )

                menuLinks[1] = DialogLinks(
                    AppStrings.core_data_app_info_faq,
                    SettingsProxy.INSTANCE.settings.faqUrl()
                        .replace("{lang}", Locale.getDefault().language),
                    null, null, LinkType.FAQ, LinkTarget.LOCAL_WEB
                )

                menuLinks[2] = DialogLinks(
                    AppStrings.core_data_app_info_delete,
                    SettingsProxy.INSTANCE.settings.deleteUrl(),
                    null, null, LinkType.USER_DELETE, LinkTarget.WEB
                )

                menuLinks[3] = DialogLinks(
                    AppStrings.core_data_app_info_agb,
                    SettingsProxy.INSTANCE.settings.termsUrl(),
                    null, null, LinkType.AGB, LinkTarget.WEB
                )

                menuLinks[4] = DialogLinks(
                    AppStrings.core_data_app_info_privacy,
                    SettingsProxy.INSTANCE.settings.privacyUrl(),
                    null, null, LinkType.PRIVACY, LinkTarget.WEB
                )

                // The feedback link carries a one-line text built from the loaded app info.
                // trimIndent drops the blank first and last lines and the common indent, leaving
                // "title (version), detail, platform, reference".
                menuLinks[5] = DialogLinks(
                    AppStrings.core_data_app_info_feedback,
                    SettingsProxy.INSTANCE.settings.feedbackContact(),
                    (scope as AppInfoRepository).loadAppInfo(userData).let { info ->
                        """
        ${info.title} (${info.version}), ${info.detail}, ${info.platform}, ${info.reference}
    """.trimIndent()
                    },
                    null, LinkType.CONTACT,
                    LinkTarget.SHARE,
                )

                // The admin unlock entry has an empty URL.
                menuLinks[6] = DialogLinks(
                    AppStrings.core_data_app_info_admin_unlock,
                    "",
                    null, null, LinkType.ADMIN_UNLOCK, LinkTarget.ADMIN
                )

                // The filter keeps the fixed menu order whatever order the types have in source. A
                // type listed twice still yields one link, and an empty source array produces an
                // empty list that is still emitted.
                val all = menuLinks.asList()
                // keep only the link types this collector was created for
                val filtered = all.filter {
                    (source as Array<LinkType>).contains((it as DialogLinks).type)
                }
                (state as FlowCollector<Any?>).emit(filtered)
            }
            2 -> {
                val flag = value as Boolean
                // A false flag yields false without reading the predicate. A true flag evaluates
                // the stored predicate against the current input and selection every time.
                val newValue = if (flag) {
                    val predicate = (source as MutableStateHolder<*>).getValue() as Function2<Any?, Any?, Boolean>
                    val data = scope as CombineData
                    predicate.invoke(data.input.current(), data.selection.getValue())
                } else {
                    false
                }
                (state as StateSink).setValue(newValue)
            }
            3 -> {
                // forward the value only when it differs from the previous one
                val holder = scope as Ref.ObjectRef<Any?>
                val last = holder.element
                // FlowMerge.unset marks that nothing has been seen yet, so the first value always
                // passes. Later values are compared with equals, so 1, 1, 2, 1 forwards 1, 2, 1.
                if (last === FlowMerge.unset || last != value) {
                    holder.element = value
                    val collector = source as FlowCollector<Any?>
                    collector.emit(value)
                }
            }
            else -> {
                // skip values while the predicate holds, then forward everything
                val started = (state as Ref.BooleanRef).element
                // Once started, the predicate is never called again. With the predicate x < 3, the
                // values 1, 2, 3, 1 forward 3 and 1.
                if (started) {
                    val collector = scope as FlowCollector<Any?>
                    collector.emit(value)
                } else {
                    val pred = source as suspend (Any?) -> Boolean
                    if (!pred(value)) {
                        (state as Ref.BooleanRef).element = true
                        val collector = scope as FlowCollector<Any?>
                        collector.emit(value)
                    }
                }
            }
        }
    }
}
