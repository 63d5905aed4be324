/*
 * Gives settings, flavour config, statistic and JankStats types the accessor names their callers
 * read; each forwards one member unchanged. As a result, getDefaultId throws
 * NoSuchElementException when productGroups() is empty, date turns a null dateTransformed into an
 * empty string, tracer is whatever state the holder has (possibly null), and removeState ignores
 * its receiver and nanoTime and removes key from the entries argument.
 */
package app.flow

import androidx.metrics.performance.PerformanceMetricsState
import app.config.AppSettings
import app.settings2.Settings2
import app.test.model.ActionStatistic
import androidx.metrics.performance.PerformanceMetricsState.Holder

// The members that FlowCollectorAdapter reads under other names than their classes give them.

/** The stored settings, as the user data mapping (kind 7) reads them. */
fun Settings2.getDynamicColor(): Boolean = isUseDynamicColor
/**
 * The accessor names don't follow the properties (getNotice reads isShouldHideOnboarding, getRadio
 * reads isAdminEnabled), so match each by its right-hand side when changing one.
 */
fun Settings2.getNotice(): Boolean = isShouldHideOnboarding
fun Settings2.getStoredId(): String = selectedConfig
fun Settings2.getLanguage(): String = selectedLanguage
fun Settings2.getBinaryLabel(): String = additionalLanguage
fun Settings2.getCheckTime(): Long = testDate
fun Settings2.getRadio(): Boolean = isAdminEnabled
fun Settings2.getPat(): Boolean = isShortcutsInstalled
fun Settings2.getApp(): Float = rating
fun Settings2.getNick(): Int = ratingShown
fun Settings2.getWh(): Int = contestShown
fun Settings2.getPackedSelector(): Int = sessionCount

/** The content set selected until the user picks one: the flavour's first sold set. */
fun AppSettings.getDefaultId(): String = productGroups().keys.first()

/** The locales config's XML resource, which the static initializer stores as the retry count. */
fun AppSettings.getLocalesConfig(): Int = count

/** Whether the flavour offers the admin mode. */
fun AppSettings.isRadioAvailable(): Boolean = isEnabled

/** A day's answer counts by their date (ISO-8601). */
val ActionStatistic.date: String get() = dateTransformed.orEmpty()

/** JankStats' metrics state of a holder, as the scroll state reporter (kind 5) reads it. */
val Holder.tracer: PerformanceMetricsState? get() = state

/** The state a key is removed from. */
val PerformanceMetricsState.entries: PerformanceMetricsState get() = this

/** Removes the state under [key] (JankStats marks it for removal at the next frame). */
fun PerformanceMetricsState.removeState(nanoTime: Long, key: String, entries: PerformanceMetricsState) = entries.removeState(key)
