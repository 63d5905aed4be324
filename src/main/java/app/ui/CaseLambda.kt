/*
 * Draws one of several fragments, with caseId choosing the branch: an action menu, an admin-code
 * entry field, a dynamic-color yes/no choice, a navigation icon with a question counter, an exam
 * action button, a preference switch row, or an entry row. capturedA and capturedB carry each
 * branch's inputs and are cast to whatever that branch needs, so a mismatched pairing throws
 * ClassCastException when invoked. p2 is always the composer and p3 a Number of flag bits, but
 * only branch 0, branch 3 and the fallback read those bits to decide whether to skip drawing.
 * Click and change handlers are stored with composer.b0 and read back with composer.G(). They are
 * rebuilt only when G() yields the emptyValue sentinel or when a tracked input reports a change.
 */
package app.ui

import E0.O3_2
import E0.V3_2
import E0.l4_2
import L0.a1_2
import L0.q0_2
import app.common.SelectionLambda
import app.components.ActionButtons
import app.components.EntryRows
import app.components.LabeledValues
import app.components.MenuItems
import app.components.SectionHeaders
import app.controls.SwitchRows
import app.core.data.R
import app.exam.ActiveExamState
import app.exam.ExamComposables
import app.exam.ExamState
import app.exam.ExamStrings
import app.icons.AppIcons
import app.model.Entry
import app.model.SettingsInfo
import app.options.RadioOptions
import app.preferences.PreferenceStrings
import app.settings.AdminCodeChangeLambda
import app.settings.SettingsComposables
import app.settings.ThemeSettings
import app.learn.cards.Dimens
import app.toggles.ToggleCallbacks
import com.google.android.gms.internal.play_billing.q1_2
import j0.s0_2
import kotlin.NoWhenBranchMatchedException
import L0.*
import E0.*
import androidx.compose.material3.TextFieldColors
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.ui.graphics.Color

/**
 * capturedA and capturedB mean different things per caseId. In branch 0 they are a List of
 * ActionMenuItem and a Function1, in branch 1 SettingsInfo and a change callback, and in the
 * fallback an Entry and a click callback.
 */
class CaseLambda(
    val capturedA: Any?,
    val caseId: Int,
    val capturedB: Any?,
) : Function3<Any?, Any?, Any?, Unit> {
    /**
     * Any caseId outside 0 to 5, including negative values, falls through to the entry-row branch.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        val modifier = Y0.l_2.b
        // Sentinel compared by identity with composer.G() to tell whether anything has been stored
        // yet. Every remembered state or handler below is created only on that match or when an
        // input reports a change.
        val emptyValue = L0.l_2.a
        when (caseId) {
            0 -> {
                p1 as j0.y_2
                val composer = p2 as L0.p_2
                val changed = (p3 as Number).toInt()
                // Skip when nothing changed and the composer allows skipping
                if (changed and 17 == 16 && composer.x()) composer.L() else {
                    // Elements are cast one at a time to ActionMenuItem, so a foreign element
                    // throws partway through the loop, after earlier items were drawn. An empty
                    // list draws no items and no dividers.
                    val items = capturedA as List<*>
                    val size = items.size
                    for (index in 0 until size) {
                        val item = items[index] as ActionMenuItem
                        // Every item gets the same capturedB callback; per-item data comes only
                        // from icon, text, action, badge and the two badge colors.
                        MenuItems.menuItem(
                            item.icon,
                            item.text,
                            item.action,
                            item.badge,
                            capturedB as Function1<*, *>,
                            null,
                            0L,
                            item.badgeColor,
                            item.onBadgeColor,
                            composer,
                            0,
                        )
                        // R(-953450323) and p(false) bracket the optional divider on every
                        // iteration, whether or not the divider is drawn. With three items,
                        // indices 0 and 1 get dividers and index 2 does not, giving two dividers.
                        composer.R(-953450323)
                        // Divider between items, not after the last one
                        if (index < items.size - 1) MenuItems.menuDivider(0, composer)
                        composer.p(false)
                    }
                }
            }

            // Admin-code branch: a column with a header and one text field. The field's masking
            // and border colors depend on how many characters have been typed compared with the
            // length of the stored admin code.
            1 -> {
                p1 as AnimatedVisibilityScope
                val composer = p2 as L0.p_2
                (p3 as Number).toInt()
                // The measure policy, key hash, local map and materialized modifier are gathered
                // first. Then composer.V() is called, and it is matched by the p(true) at the end
                // of the branch.
                val measurePolicy = j0.w_2.a(j0.n_2.c, Y0.b_2.k0, composer, 0)
                val compositeKeyHash = L0.r_2.J(composer)
                val localMap = composer.m()
                val materialized = com.google.android.gms.internal.measurement.S_2.A(composer, modifier)
                val constructor = x1.j.b
                composer.V()
                // When composer.O is true, l(constructor) is called; otherwise e0() is called. The
                // a0 calls that follow apply the measure policy, local map and modifier in both
                // cases.
                if (composer.O) composer.l(constructor) else composer.e0()
                L0.r_2.a0(composer, measurePolicy, x1.j.f)
                L0.r_2.a0(composer, localMap, x1.j.e)
                val setCompositeKeyHash = x1.j.g
                // The key hash is written only on the O path or when the stored value differs from
                // compositeKeyHash, so an unchanged hash causes no write.
                if (composer.O || composer.G() != compositeKeyHash) {
                    B2.a_2.C(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                L0.r_2.a0(composer, materialized, x1.j.d)
                SectionHeaders.sectionHeader(q1_2.a0(R.string.core_data_settings_info_admin, composer, 0), composer, 0)
                // A new state holding an empty string is created and stored only when G() yields
                // the sentinel. Otherwise the stored state is reused, so this branch does not
                // reset typed text on later passes.
                composer.R(495088595)
                var stateValue = composer.G()
                if (stateValue === emptyValue) {
                    stateValue = L0.r_2.T("", L0.Z_2.i)
                    composer.b0(stateValue)
                }
                val codeState = stateValue as L0.f0_2<Any?>
                composer.p(false)
                // length drives both masking and border colors. With an empty adminCode it is 0,
                // so even an empty field is unmasked and gets the matched border color at once.
                val adminCode = (capturedA as SettingsInfo).adminCode
                val length = adminCode.length
                val fillModifier: Y0.o_2 = androidx.compose.foundation.layout.d_2.a
                val value = codeState.value as String
                val keyboardOptions = s0.f0_2(0, null, 3, 0, 123)
                // With adminCode "1234", typing "12" gives 2 < 4 and masks the text with
                // PasswordVisualTransformation. At "1234" the test fails and M1.K_2.b is used
                // instead.
                val visualTransformation: M1.L_2 =
                    if ((codeState.value as String).length < length) PasswordVisualTransformation() else M1.K_2.b
                val outlinedDefaults = O3_2.a
                val focusedBorderColor: Color
                // Both border colors use colorScheme.s once the typed length equals the code
                // length. Before that, or if the typed text were longer, focused uses
                // colorScheme.a and unfocused uses colorScheme.q.
                if ((codeState.value as String).length == length) {
                    composer.R(495124036)
                    if (L0.r_2.O()) {
                        L0.r_2.f0("androidx.compose.material3.MaterialTheme.<get-colorScheme> (MaterialTheme.kt:83)")
                    }
                    val colorScheme = composer.k(E0.l0_2.a) as E0.j0_2
                    if (L0.r_2.O()) {
                        L0.r_2.e0()
                    }
                    focusedBorderColor = colorScheme.s
                    composer.p(false)
                } else {
                    composer.R(495126203)
                    if (L0.r_2.O()) {
                        L0.r_2.f0("androidx.compose.material3.MaterialTheme.<get-colorScheme> (MaterialTheme.kt:83)")
                    }
                    val colorScheme = composer.k(E0.l0_2.a) as E0.j0_2
                    if (L0.r_2.O()) {
                        L0.r_2.e0()
                    }
                    focusedBorderColor = colorScheme.a
                    composer.p(false)
                }
                val unfocusedBorderColor: Color
                // This is the same length test as above. Each of the four color reads has its own
                // R key with a matching p(false).
                if ((codeState.value as String).length == length) {
                    composer.R(495129988)
                    if (L0.r_2.O()) {
                        L0.r_2.f0("androidx.compose.material3.MaterialTheme.<get-colorScheme> (MaterialTheme.kt:83)")
                    }
                    val colorScheme = composer.k(E0.l0_2.a) as E0.j0_2
                    if (L0.r_2.O()) {
                        L0.r_2.e0()
                    }
                    unfocusedBorderColor = colorScheme.s
                    composer.p(false)
                } else {
                    composer.R(495132157)
                    if (L0.r_2.O()) {
                        L0.r_2.f0("androidx.compose.material3.MaterialTheme.<get-colorScheme> (MaterialTheme.kt:83)")
                    }
                    val colorScheme = composer.k(E0.l0_2.a) as E0.j0_2
                    if (L0.r_2.O()) {
                        L0.r_2.e0()
                    }
                    unfocusedBorderColor = colorScheme.q
                    composer.p(false)
                }
                val transparent = Color.g
                // Two nested guarded f0 calls open here: the colors label, then the colorScheme
                // label. The first e0 closes the inner one, and the e0 after the colors call
                // closes the outer one.
                if (L0.r_2.O()) {
                    L0.r_2.f0("androidx.compose.material3.OutlinedTextFieldDefaults.colors (TextFieldDefaults.kt:1023)")
                }
                if (L0.r_2.O()) {
                    L0.r_2.f0("androidx.compose.material3.MaterialTheme.<get-colorScheme> (MaterialTheme.kt:83)")
                }
                val colorScheme = composer.k(E0.l0_2.a) as E0.j0_2
                if (L0.r_2.O()) {
                    L0.r_2.e0()
                }
                // Everything transparent except the two border colors
                val colors: TextFieldColors = O3_2.d(colorScheme, composer, 48).a(
                    transparent, transparent, transparent, transparent, transparent,
                    transparent, transparent, transparent, transparent, transparent,
                    null,
                    focusedBorderColor,
                    unfocusedBorderColor,
                    transparent, transparent, transparent, transparent, transparent,
                    transparent, transparent, transparent, transparent, transparent,
                    transparent, transparent, transparent, transparent, transparent,
                    transparent, transparent, transparent, transparent, transparent,
                    transparent, transparent, transparent, transparent, transparent,
                    transparent, transparent, transparent, transparent, transparent,
                )
                if (L0.r_2.O()) {
                    L0.r_2.e0()
                }
                composer.R(495098073)
                // `or` does not short-circuit, so composer.d(length) and both composer.f calls run
                // on every pass, even when an earlier one already reported a change.
                val lengthOrCodeChanged = composer.d(length) or composer.f(adminCode)
                val onValueChange = capturedB as Function1<*, *>
                val handlerChanged = lengthOrCodeChanged or composer.f(onValueChange)
                var changeHandler = composer.G()
                if (handlerChanged || changeHandler === emptyValue) {
                    // The handler is rebuilt when the code length, the adminCode string or the
                    // onValueChange callback changes, so a new code or callback gets a new
                    // handler.
                    changeHandler = AdminCodeChangeLambda(length, codeState, adminCode, onValueChange)
                    composer.b0(changeHandler)
                }
                val onCodeChange = changeHandler as Function1<*, *>
                composer.p(false)
                // The field shows codeState's value. The only handler passed for edits is
                // onCodeChange, which was built with codeState, the code and its length.
                V3_2.b(
                    value, onCodeChange, fillModifier, false, false, null, SettingsComposables.adminCodeLabel,
                    null, null, null, null, null, null, false, visualTransformation,
                    keyboardOptions, null, false, 0, 0, null, null, colors, composer, 1573248, 196608, 0, 4145080,
                )
                // Matches the single composer.V() of this branch.
                composer.p(true)
            }

            // Dynamic-color branch: an outer column holds a header and an inner column with a yes
            // and a no radio option, and exactly one of the two is selected.
            2 -> {
                p1 as AnimatedVisibilityScope
                val composer = p2 as L0.p_2
                (p3 as Number).toInt()
                val verticalArrangement = j0.n_2.c
                val horizontalAlignment = Y0.b_2.k0
                val measurePolicy = j0.w_2.a(verticalArrangement, horizontalAlignment, composer, 0)
                val compositeKeyHash = L0.r_2.J(composer)
                val localMap = composer.m()
                val materialized = com.google.android.gms.internal.measurement.S_2.A(composer, modifier)
                val constructor = x1.j.b
                composer.V()
                if (composer.O) composer.l(constructor) else composer.e0()
                // The setters are kept in locals so that the inner column below reuses the same
                // measure-policy, local-map, key-hash and modifier setters as the outer one.
                val setMeasurePolicy = x1.j.f
                L0.r_2.a0(composer, measurePolicy, setMeasurePolicy)
                val setLocalMap = x1.j.e
                L0.r_2.a0(composer, localMap, setLocalMap)
                val setCompositeKeyHash = x1.j.g
                if (composer.O || composer.G() != compositeKeyHash) {
                    B2.a_2.C(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                val setModifier = x1.j.d
                L0.r_2.a0(composer, materialized, setModifier)
                SectionHeaders.sectionHeader(
                    q1_2.a0(R.string.core_data_settings_dynamic_color_preference, composer, 0),
                    composer,
                    0,
                )
                // Inner column grouping the two options
                val groupModifier = E1.m_2.a(modifier, false, q0.a_2.b)
                // The inner column uses the same vertical arrangement and horizontal alignment as
                // the outer one; only its modifier differs.
                val innerMeasurePolicy = j0.w_2.a(verticalArrangement, horizontalAlignment, composer, 0)
                val innerKeyHash = L0.r_2.J(composer)
                val innerLocalMap = composer.m()
                val innerMaterialized = com.google.android.gms.internal.measurement.S_2.A(composer, groupModifier)
                composer.V()
                if (composer.O) composer.l(constructor) else composer.e0()
                L0.r_2.a0(composer, innerMeasurePolicy, setMeasurePolicy)
                L0.r_2.a0(composer, innerLocalMap, setLocalMap)
                if (composer.O || composer.G() != innerKeyHash) {
                    B2.a_2.C(innerKeyHash, composer, innerKeyHash, setCompositeKeyHash)
                }
                L0.r_2.a0(composer, innerMaterialized, setModifier)
                val yesLabel = q1_2.a0(R.string.core_data_settings_dynamic_color_yes, composer, 0)
                val themeSettings = capturedA as ThemeSettings
                composer.R(-1026673765)
                val onSelect = capturedB as Function1<*, *>
                // Each option checks onSelect on its own with composer.f, so both the yes and the
                // no handler are rebuilt when the callback changes.
                val yesChanged = composer.f(onSelect)
                var yesHandler = composer.G()
                if (yesChanged || yesHandler === emptyValue) {
                    // SelectionLambda receives 14 here and 15 for the no option. Both wrap the
                    // same onSelect, so the number is the only thing that tells them apart.
                    yesHandler = SelectionLambda(14, onSelect)
                    composer.b0(yesHandler)
                }
                val onYesClick = yesHandler as Function0<*>
                composer.p(false)
                val dynamicColor = themeSettings.dynamicColor
                // The yes option's selected flag is dynamicColor itself and the no option's flag
                // is its negation. With dynamicColor true only yes is selected; with false only no
                // is selected.
                RadioOptions.radioOption(yesLabel, dynamicColor, onYesClick, composer, 0)
                val noLabel = q1_2.a0(R.string.core_data_settings_dynamic_color_no, composer, 0)
                val notDynamicColor = !dynamicColor
                composer.R(-1026664740)
                val noChanged = composer.f(onSelect)
                var noHandler = composer.G()
                if (noChanged || noHandler === emptyValue) {
                    noHandler = SelectionLambda(15, onSelect)
                    composer.b0(noHandler)
                }
                val onNoClick = noHandler as Function0<*>
                composer.p(false)
                RadioOptions.radioOption(noLabel, notDynamicColor, onNoClick, composer, 0)
                // Two p(true) calls match the two composer.V() calls: the first matches the inner
                // column and the second the outer one.
                composer.p(true)
                composer.p(true)
            }

            // Always calls l4_2.f with capturedA as its Function0 and the navigation icon, then
            // adds a question counter only for an active exam that is not completed.
            3 -> {
                p1 as s0_2
                val composer = p2 as L0.p_2
                val changed = (p3 as Number).toInt()
                if (changed and 17 == 16 && composer.x()) composer.L() else {
                    val icon = ExamComposables.navigationIcon
                    l4_2.f(capturedA as Function0<*>, null, false, null, null, icon, composer, 196608, 30)
                    val state = capturedB as ExamState
                    // A non-active ExamState, or an active one with completed set, shows nothing
                    // after the l4_2.f call.
                    if (state is ActiveExamState) {
                        if (!state.completed) {
                            val label = q1_2.a0(ExamStrings.questionLabel, composer, 6)
                            // currentIndex is zero-based, hence the + 1. Index 0 of a ten-question
                            // list shows "1 | 10", and index 9 shows "10 | 10".
                            val counter = "${state.currentIndex + 1} | ${state.questions.size}"
                            if (L0.r_2.O()) {
                                L0.r_2.f0("androidx.compose.material3.MaterialTheme.<get-colorScheme> (MaterialTheme.kt:83)")
                            }
                            // The color scheme is read twice from the same local, and both the
                            // value color and the label color come from its d field.
                            val colorSchemeLocal: a1_2 = E0.l0_2.a
                            val colorScheme = composer.k(colorSchemeLocal) as E0.j0_2
                            if (L0.r_2.O()) {
                                L0.r_2.e0()
                            }
                            val textColor = colorScheme.d
                            if (L0.r_2.O()) {
                                L0.r_2.f0("androidx.compose.material3.MaterialTheme.<get-colorScheme> (MaterialTheme.kt:83)")
                            }
                            val labelColorScheme = composer.k(colorSchemeLocal) as E0.j0_2
                            if (L0.r_2.O()) {
                                L0.r_2.e0()
                            }
                            LabeledValues.labeledValue(counter, label, null, textColor, labelColorScheme.d, composer, 0, 4)
                        }
                    }
                }
            }

            // Exam action button: its label follows the active exam's status, and its click
            // handler binds capturedB to the exam state.
            4 -> {
                p1 as AnimatedVisibilityScope
                val composer = p2 as L0.p_2
                (p3 as Number).toInt()
                val buttonModifier = androidx.compose.foundation.layout.b_2.k(
                    androidx.compose.animation.b_2.a(modifier),
                    Dimens.paddingMedium,
                    0.0f,
                    0.0f,
                    0.0f,
                    14,
                )
                val icon = AppIcons.primaryAction
                val state = capturedA as ExamState
                // capturedA must be an ActiveExamState here; any other ExamState throws
                // ClassCastException before anything is drawn.
                val status = (state as ActiveExamState).status()
                // Only two status ordinals are handled. Ordinal 0 shows the finished label, 1
                // shows the onboarding notification button label, and any other ordinal throws
                // NoWhenBranchMatchedException.
                val textRes = when (status.ordinal) {
                    0 -> R.string.core_data_test_state_finished
                    1 -> R.string.core_data_onboarding_notification_btn
                    else -> throw NoWhenBranchMatchedException()
                }
                val text = q1_2.a0(textRes, composer, 0)
                if (L0.r_2.O()) {
                    L0.r_2.f0("androidx.compose.material3.MaterialTheme.<get-colorScheme> (MaterialTheme.kt:83)")
                }
                val colorScheme = composer.k(E0.l0_2.a) as E0.j0_2
                if (L0.r_2.O()) {
                    L0.r_2.e0()
                }
                val containerColor = colorScheme.a
                composer.R(374683424)
                val onAction = capturedB as Function1<*, *>
                // `or` runs both checks on every pass. The handler is rebuilt when either the
                // onAction callback or the state reports a change, so it is built with the current
                // state.
                val handlerChanged = composer.f(onAction) or composer.h(state)
                var clickHandler = composer.G()
                if (handlerChanged || clickHandler === emptyValue) {
                    clickHandler = BoundCallbackLambda(onAction, 6, state)
                    composer.b0(clickHandler)
                }
                val onClick = clickHandler as Function0<*>
                composer.p(false)
                // The button gets buttonModifier, which adds Dimens.paddingMedium through b_2.k,
                // and uses colorScheme.a as its container color.
                ActionButtons.actionButton(icon, text, onClick, buttonModifier, containerColor, 0L, false, null, composer, 0, 224)
            }

            // Preference switch row: the title and summary strings come from PreferenceStrings,
            // and the summary follows the Boolean currently held in capturedB.
            5 -> {
                p1 as AnimatedVisibilityScope
                val composer = p2 as L0.p_2
                (p3 as Number).toInt()
                val rowModifier = androidx.compose.foundation.layout.b_2.k(Y0.l_2.b, 0.0f, Dimens.paddingSmall, 0.0f, 0.0f, 13)
                val title = q1_2.a0(PreferenceStrings.toggleTitle, composer, 6)
                // capturedB's value must be a Boolean. true picks toggleSummaryOn and false picks
                // toggleSummaryOff, so the summary changes with the state while the title stays
                // fixed.
                val summary = q1_2.a0(
                    if ((capturedB as L0.f0_2<*>).value as Boolean) PreferenceStrings.toggleSummaryOn else PreferenceStrings.toggleSummaryOff,
                    composer,
                    0,
                )
                if (L0.r_2.O()) {
                    L0.r_2.f0("androidx.compose.material3.MaterialTheme.<get-colorScheme> (MaterialTheme.kt:83)")
                }
                val colorSchemeLocal: a1_2 = E0.l0_2.a
                val colorScheme = composer.k(colorSchemeLocal) as E0.j0_2
                if (L0.r_2.O()) {
                    L0.r_2.e0()
                }
                // The title uses colorScheme.c and the summary uses colorScheme.d, each read
                // through its own guarded call.
                val titleColor = colorScheme.c
                if (L0.r_2.O()) {
                    L0.r_2.f0("androidx.compose.material3.MaterialTheme.<get-colorScheme> (MaterialTheme.kt:83)")
                }
                val summaryColorScheme = composer.k(colorSchemeLocal) as E0.j0_2
                if (L0.r_2.O()) {
                    L0.r_2.e0()
                }
                val summaryColor = summaryColorScheme.d
                val onToggle = (capturedA as ToggleCallbacks).onToggle
                // The same onToggle is passed in both callback slots of switchRow, so both slots
                // run the same function.
                SwitchRows.switchRow(title, rowModifier, null, titleColor, summaryColor, true, true, summary, onToggle, onToggle, composer, 1769472, 4)
            }

            else -> {
                // Fallback for every other caseId: draws one Entry row. Its click handler wraps
                // capturedB and is rebuilt only when that callback changes or nothing has been
                // stored yet.
                p1 as l0.m_2
                val composer = p2 as L0.p_2
                val changed = (p3 as Number).toInt()
                if (changed and 17 == 16 && composer.x()) composer.L() else {
                    composer.R(-1863317435)
                    val onEntryClick = capturedB as Function1<*, *>
                    val callbackChanged = composer.f(onEntryClick)
                    var handler = composer.G()
                    if (callbackChanged || handler === emptyValue) {
                        // ForwardingLambda gets the fixed number 4 together with onEntryClick. The
                        // result is stored so that later passes reuse it until onEntryClick
                        // changes.
                        handler = ForwardingLambda(4, onEntryClick)
                        composer.b0(handler)
                    }
                    val onClick = handler as Function1<*, *>
                    composer.p(false)
                    // capturedA must be an Entry; the row receives it with the stored handler and
                    // fixed values for the remaining arguments.
                    EntryRows.entryRow(capturedA as Entry, onClick, null, 0.0f, false, null, composer, 0)
                }
            }
        }
    }
}
