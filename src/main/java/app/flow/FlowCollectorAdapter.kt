/*
 * Implements a single FlowCollector whose emit behaviour depends on the integer kind fixed at
 * construction, with receiver and extra cast to whatever that kind expects. Kinds 0, 1, 4 and 5
 * consume values for side effects: event processing, counting active interactions, passing values
 * to a consumer, and tracer state. Kinds 2, 3, 6 and 7 transform each value and emit the result to
 * a collector held in receiver. Kinds 8 to 11 wrap downstream emission with error recording,
 * filtering, a first-match search or a per-value action. A mismatch between kind and arguments
 * fails with a ClassCastException at the first emit, not at construction.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.flow

import androidx.ui.material.ScrollState
import app.flow2.AppInfoProvider
import app.database.queries.SessionDao
import app.model.UserData
import app.settings.SettingsHolder
import app.test.model.ProgressRecord
import app.config.SettingsProxy as ConfigSettings
import app.compat.LocaleApi33
import app.compat.LocaleSupport
import app.consumer.Optional
import app.consumer.OptionalConsumer
import app.datastore.DarkThemeValue
import app.datastore.SettingsSource
import app.datastore.ThemeBrandValue
import app.exam.ExamDefaults
import app.geometry.PackedMath
import app.locales.LocaleListWrapper
import app.locales.PlatformLocales
import app.node.ScreenRegistry
import app.pointer.ElapsedHolder
import app.predicate.FlowPredicate
import app.theme.DarkThemeConfig
import app.theme.ThemeBrand
import android.os.Build
import app.interaction.Cancel
import app.interaction.Event
import app.interaction.Finish
import app.interaction.Start
import app.interaction.Stop
import java.time.LocalDate
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException
import org.xmlpull.v1.XmlPullParser
import androidx.metrics.performance.PerformanceMetricsState.Holder

/**
 * A [FlowCollector] whose behaviour is chosen by [kind]; [receiver] and [extra]
 * carry what each kind needs.
 */
class FlowCollectorAdapter(
    val receiver: Any?,
    val kind: Int,
    val extra: Any?,
) : FlowCollector<Any?> {

    /**
     * Every branch casts value, receiver and extra without checks, so the constructor arguments
     * must match the shapes that branch expects.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val newEvent = value as Event
                val wrapper = receiver as ScreenViewModel
                // Every event except Stop goes to the processor; Stop takes one of the two other
                // paths below.
                if (newEvent !is Stop) {
                    var svc = wrapper.eventProcessor
                    // The processor is created on the first non-Stop event from the owner's flag
                    // and guard, then stored on the owner so that later events reuse it.
                    if (svc == null) {
                        val iface = wrapper.guard
                        svc = EventProcessor(wrapper.flag, iface)
                        ScreenRegistry.invalidateNode(wrapper)
                        wrapper.eventProcessor = svc
                    }
                    // Here extra is the CoroutineScope supplied by the collecting lambda, so the
                    // processor handles the event in that collector's scope.
                    svc.handle(newEvent, extra as CoroutineScope)
                } else if (wrapper.useNewHandler) {
                    wrapper.handleStop(newEvent)
                } else {
                    // Held back until the owner can handle it directly
                    wrapper.legacyHandler.add(newEvent)
                }
            }
            // Counts interactions in progress: Start adds one, Cancel or Finish subtracts one, and
            // other events leave the count unchanged. Example: Start, Start, Finish gives 1, so
            // active is true; a following Cancel gives 0, so active becomes false.
            1 -> {
                val e = value as Event
                val ref = receiver as Ref.IntRef
                when (e) {
                    is Start -> ref.element++
                    is Cancel -> ref.element--
                    is Finish -> ref.element--
                    else -> {}
                }
                val newValue = ref.element > 0
                extra as ScrollState
                // The state is written and invalidated only when the boolean flips, so repeated
                // events with the same result cause no invalidation.
                if (extra.active != newValue) {
                    extra.active = newValue
                    ScreenRegistry.invalidateState(extra)
                }
            }
            2 -> {
                // Maps each UserData through the provider in extra and forwards the result
                // downstream.
                val userDetails = value as UserData
                val collectorHolder = receiver as FlowCollector<Any?>
                collectorHolder.emit(AppInfoProvider.transform(extra as AppInfoProvider, userDetails))
            }
            3 -> {
                // Rewrites interaction events so that a later Finish or Cancel refers to the
                // rewritten Start rather than the original one.
                val e = value as Event
                val wrapper = receiver as FlowCollector<Any?>
                val ctx = extra as ElapsedHolder
                var transformed = e
                if (e is Start) {
                    val elapsed = PackedMath.combine(e.value, ctx.start)
                    val fresh = Start(elapsed)
                    // The map is keyed by the original Start because the later Finish or Cancel
                    // still refers to that original.
                    ctx.starts[e] = fresh
                    transformed = fresh
                } else if (e is Finish) {
                    // remove both finds and drops the entry, so each Start pairs with at most one
                    // end event; an end with no recorded Start is forwarded unchanged.
                    val correlated = ctx.starts.remove(e.start)
                    if (correlated != null) transformed = Finish(correlated)
                } else if (e is Cancel) {
                    val correlated = ctx.starts.remove(e.start)
                    if (correlated != null) transformed = Cancel(correlated)
                }
                wrapper.emit(transformed)
            }
            4 -> {
                // Hands each Optional, together with the ExamDefaults from extra, to the consumer.
                val e = value as Optional
                val targets = receiver as OptionalConsumer
                targets.accept(extra as ExamDefaults, e)
            }
            5 -> {
                // Nothing happens when the holder has no tracer. A value of true puts the
                // scrolling state under the label; false removes that label, passing the current
                // System.nanoTime.
                val enabled = value as Boolean
                val container = receiver as Holder
                val t = container.tracer
                if (t != null) {
                    val label = extra as String
                    if (enabled) {
                        t.putState(label, "Scrolling=true")
                    } else {
                        t.removeState(System.nanoTime(), label, t.entries)
                    }
                }
            }
            6 -> {
                // Builds a map keyed by each record's date parsed as an ISO LocalDate. When two
                // records share a date, the later one in the list wins, because toMap keeps the
                // last pair.
                val session = value as List<ProgressRecord>
                extra as SessionDao
                val source = receiver as FlowCollector<Any?>
                val records = session.map { p -> LocalDate.parse(p.date) to p }
                val wrapper = records.toMap()
                source.emit(wrapper)
            }
            7 -> {
                // Resolves a full settings snapshot into one UserData, covering theme, id, locale
                // and flags, and emits it downstream.
                val snapshot = value as SettingsSource
                // Theme brand and dark-theme values map one to one; any unlisted value falls back
                // to DEFAULT or FOLLOW_SYSTEM.
                val layout = when (snapshot.getThemeBrand()) {
                    ThemeBrandValue.ANDROID -> ThemeBrand.ANDROID
                    else -> ThemeBrand.DEFAULT
                }
                val palette = when (snapshot.getDarkThemeConfig()) {
                    DarkThemeValue.LIGHT -> DarkThemeConfig.LIGHT
                    DarkThemeValue.DARK -> DarkThemeConfig.DARK
                    else -> DarkThemeConfig.FOLLOW_SYSTEM
                }
                val brand = snapshot.getDynamicColor()
                val notice = snapshot.getNotice()
                val mirror = extra as SettingsHolder
                val storedId = snapshot.getStoredId()
                // A null or empty stored id falls back to the default id from the config.
                val balance = if (storedId != null && storedId.length != 0) snapshot.getStoredId()!! else ConfigSettings.instance.config.getDefaultId()
                val sysLanguage = Locale.getDefault().language
                // On API 33 and above, the app locales come from the platform locale manager;
                // below that, from the requested locales held by LocaleSupport. In both cases a
                // missing source becomes the empty list.
                val sysLocaleList: LocaleListWrapper = if (Build.VERSION.SDK_INT >= 33) {
                    val received = LocaleSupport.localeManager()
                    val received33 = if (received != null) LocaleListWrapper(PlatformLocales(LocaleApi33.applicationLocales(received)))
                                     else LocaleListWrapper.EMPTY
                    received33
                } else {
                    val entry = LocaleSupport.requestedLocales
                    if (entry != null) entry else LocaleListWrapper.EMPTY
                }
                // Only the first app locale is used; the result is null when the list is empty.
                val userLanguage = sysLocaleList.impl.get(0)?.language
                val prefs = snapshot.getLanguage()
                val localeLabel: String
                if (userLanguage != null) {
                    // applyLanguage is called only when the app language differs from the system
                    // default language.
                    if (!userLanguage.equals(sysLanguage)) {
                        mirror.applyLanguage(userLanguage)
                    }
                    localeLabel = userLanguage
                } else {
                    // No app locale set: pick one from the locales declared in the XML resource
                    val resId = ConfigSettings.instance.config.getLocalesConfig()
                    val found = mirror.context.resources.getXml(resId)
                    val keys = mutableListOf<String>()
                    val androidNs = "http://schemas.android.com/apk/res/android"
                    // Walks the whole locales XML and collects the android:name attribute of every
                    // locale tag.
                    while (found.eventType != XmlPullParser.END_DOCUMENT) {
                        if (found.eventType == XmlPullParser.START_TAG && found.name == "locale") {
                            val tag = found.getAttributeValue(androidNs, "name")
                            if (tag != null) keys.add(tag)
                        }
                        found.next()
                    }
                    val availableLanguages = keys.map { it.lowercase() }
                    // The choice goes in this order: the stored language preference if non-empty,
                    // then the first declared locale, then the system language. Example: with an
                    // empty preference and declared locales en and fr, the choice is en.
                    val specific = prefs.ifEmpty { null }
                        ?: availableLanguages.firstOrNull()
                        ?: sysLanguage
                    // A declared choice is applied only if it differs from the system language; an
                    // undeclared one is replaced by the first declared language, which is always
                    // applied.
                    if (availableLanguages.contains(specific)) {
                        if (specific != sysLanguage) {
                            mirror.applyLanguage(specific)
                        }
                        localeLabel = specific
                    } else {
                        val fallback = availableLanguages.first()
                        mirror.applyLanguage(fallback)
                        localeLabel = fallback
                    }
                }
                val binaryLabel = snapshot.getBinaryLabel()
                // A negative check time becomes null.
                val stCheck = if (snapshot.getCheckTime() < 0) null else snapshot.getCheckTime()
                // Radio is on only when both the snapshot and the config allow it.
                val radio = snapshot.getRadio() && ConfigSettings.instance.config.isRadioAvailable()
                val app = snapshot.getApp()
                val nick = snapshot.getNick()
                val packedSelector = snapshot.getPackedSelector()
                val pat = snapshot.getPat()
                val subj = snapshot.getScoreId()
                val wh = snapshot.getWh()
                val found2 = snapshot.getMail()
                val appRecord = UserData(layout, palette, brand, notice, balance, stCheck, localeLabel, binaryLabel, radio,
                    pat, app, nick, wh, packedSelector, subj, found2)
                val target = receiver as FlowCollector<Any?>
                target.emit(appRecord)
            }
            8 -> {
                // Stores any exception thrown downstream in the shared ref before rethrowing it,
                // so code holding the same ref can tell which exception came from downstream.
                val tracking = extra as Ref.ObjectRef<Throwable?>
                val guarded = receiver as FlowCollector<Any?>
                try {
                    guarded.emit(value)
                } catch (t: Throwable) {
                    tracking.element = t
                    throw t
                }
            }
            9 -> {
                // Values are forwarded while the predicate holds. The first failing value is not
                // emitted; it ends collection with an AbortFlowException owned by this collector.
                val down = extra as FlowCollector<Any?>
                val pass = (receiver as FlowPredicate).invoke(value) as Boolean
                if (pass) {
                    down.emit(value)
                } else {
                    throw AbortFlowException(this)
                }
            }
            10 -> {
                // Values failing the test are dropped. The first passing value is stored in the
                // ref and collection is aborted, so the ref receives at most one value.
                val pass = (receiver as suspend (Any?) -> Boolean).invoke(value)
                if (pass) {
                    (extra as Ref.ObjectRef<Any?>).element = value
                    throw AbortFlowException(this)
                }
            }
            else -> {
                // Runs the action on each value, then forwards it
                val down = receiver as FlowCollector<Any?>
                (extra as suspend (Any?) -> Any?).invoke(value)
                down.emit(value)
            }
        }
    }

    /** Runs [block] on each value, then forwards it to [collector] (kind 11). */
    constructor(collector: FlowCollector<Any?>, block: Function2<*, *, *>) : this(collector, 11, block)

    /** Stores the first value accepted by [block] in [ref] and aborts the flow (kind 10). */
    constructor(block: Function2<*, *, *>, ref: Ref.ObjectRef<Any?>) : this(block, 10, ref)
}
