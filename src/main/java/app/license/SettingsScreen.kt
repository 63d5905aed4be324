/*
 * Builds the settings screen in Compose. SettingsScreen picks a view model, starts the app bar
 * coroutine and hands over to SettingsRoute. SettingsRoute collects the view model's UI state and
 * passes it, with five handlers, to SettingsBody, which shows a spinner or the grid; every cell
 * shares SettingsCell's card layout. The handlers launch jobs on the view model's scope. The
 * purchase sheet is driven by one remembered set code and the voucher sheet by the state's licence
 * check, and both sheets re-provide the screen's context to their content.
 */
package app.license

import android.app.Activity
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.voucher.voucherBottomSheet
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.toArgb
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import app.card.StatusChip
import app.model.ButtonGroup
import app.model.SelectedConfig
import app.model.SetConfigHl
import app.navigation2.PopBackStackAction
import app.strings.AppStrings
import billing.ui.ConfigBottomSheet
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The settings screen in the form the navigation graph calls it (app.navigation3.NavGraphBuilderLambda):
 * with an explicit composer. [onConfigChanged] takes the screen's app bar state, [openDialog] opens a
 * dialog of the dialog route, [popBackStack] leaves the screen and [onNavigateToInAppPayment] opens
 * the dialog the screen's own entry opens. Without a view model the screen takes Hilt's.
 */
fun SettingsScreen(
    modifier: Modifier?,
    viewModel: SettingsViewModel?,
    onConfigChanged: (Any?) -> Any?,
    openDialog: (Any?, Any?, Any?) -> Any?,
    popBackStack: PopBackStackAction,
    onNavigateToInAppPayment: DialogNavigationAction,
    composer: Composer,
    changed: Int,
) {
    // The body is a composable lambda, run below through a cast with the composer and flags the
    // caller hands in, so a caller outside any composable can drive it. A passed view model is
    // used when there is one; only a null one leads to a hiltViewModel() lookup. LocalContext must
    // be an Activity, or its cast throws ClassCastException.
    val content: @Composable () -> Unit = {
        val settingsViewModel = viewModel ?: hiltViewModel()
        // The app bar's entries (rating, the app's look, notifications, info, FAQ), handed to the
        // app bar once the screen shows.
        val activity = LocalContext.current as Activity
        val scope = rememberCoroutineScope()
        val faq = settingsViewModel.faq.collectAsState(null)
        val color = MaterialTheme.colorScheme.primary.toArgb()
        LaunchedEffect(settingsViewModel) {
            // Keyed on the view model, the effect starts once per view model and is cancelled when
            // the screen leaves the composition or the view model changes. The job is cast to a
            // suspend receiver function and run in the effect's scope. It gets the app bar
            // callback, the back action, the dialog opener, the activity, the screen's scope, the
            // primary colour as an ARGB int and the FAQ state, which is null until the flow emits.
            @Suppress("UNCHECKED_CAST")
            (SettingsScreenCoroutine(settingsViewModel, onConfigChanged, popBackStack, openDialog, activity, scope, color, faq, null)
                as suspend CoroutineScope.() -> Unit)(this)
        }
        SettingsRoute(modifier ?: Modifier, settingsViewModel)
    }
    // changed is passed through as given, so the caller's change flags reach the body.
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit).invoke(composer, changed)
}

/** The settings screen's names under the class the compiled callers reach them by. */
object SettingsComposablesKt {
    @JvmField val settingsInfoRating: Int = AppStrings.core_data_settings_info_rating
    @JvmField val settingsTitleApp: Int = AppStrings.core_data_settings_title_app
    @JvmField val onboardingNotificationBtn: Int = AppStrings.core_data_onboarding_notification_btn
    @JvmField val settingsTitleInfo: Int = AppStrings.core_data_settings_title_info
    @JvmField val toolbarLogin: Int = AppStrings.core_data_toolbar_login
    @JvmField val appInfoFaq: Int = AppStrings.core_data_app_info_faq
}

/**
 * The settings screen: the content sets and languages of [viewModel]'s state. Choosing a set, a
 * language or an additional language stores it through the view model; a long click on a set
 * deletes the licence of its group. A click on a locked set opens its purchase sheet.
 */
@Composable
fun SettingsRoute(modifier: Modifier, viewModel: SettingsViewModel) {
    // Every new emission of uiState recomposes the route and its body.
    val uiState by viewModel.uiState.collectAsState()
    // Jobs go to the view model's scope rather than a composition scope. A selection or deletion
    // therefore keeps running after the screen leaves, and is cancelled only when the view model
    // is cleared.
    val scope = viewModel.viewModelScope
    // The code of the locked set whose purchase sheet is open; none while it is closed.
    var unlockBottomSheet by remember { mutableStateOf<String?>(null) }
    // Handlers by position: an available item's click stores its set code (FetchByNameJob); in the
    // second slot an unavailable item opens the purchase sheet for its code; a group goes to
    // DeleteLicenseJob; a locale's language code goes to FetchByCodeJob or FetchByKeyJob, so
    // Locale("de", "AT") hands over "de". An obj that isn't a SetConfigHl throws
    // ClassCastException.
    SettingsBody(
        modifier,
        uiState,
        { item -> if (item.available) scope.launch(block = FetchByNameJob(viewModel, (item.obj as SetConfigHl).contentSet.code)) },
        { item -> if (!item.available) unlockBottomSheet = (item.obj as SetConfigHl).contentSet.code },
        { group -> scope.launch(block = DeleteLicenseJob(group, viewModel)) },
        { locale -> scope.launch(block = FetchByCodeJob(viewModel, locale.language)) },
        { locale -> scope.launch(block = FetchByKeyJob(viewModel, locale.language)) },
    )
    // The sheet is in the composition only while the code is non-null, and its close sets the code
    // back to null to remove it. Another unavailable item replaces the code, and with it the
    // sheet's set.
    unlockBottomSheet?.let { code -> PurchaseSheet(code) { unlockBottomSheet = null } }
    // A voucher handed in by a link (settings?voucher=...) opens the voucher sheet.
    if (uiState.isLicensed()) VoucherSheet(viewModel)
}

/**
 * The voucher sheet in a modal bottom sheet, over the screen's activity, with the route's view model
 * (Hilt's). Dismissing or closing it leaves the licence input and hides the sheet (SettingsActionRunnable).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun VoucherSheet(viewModel: SettingsViewModel) {
    // Read outside the sheet because the sheet's content runs in its own window, where
    // LocalContext is not the screen's activity; it is provided back below.
    val activity = LocalContext.current
    // This scope belongs to this composable, so work launched by the handlers is cancelled once
    // the sheet leaves the composition, for example when isLicensed() turns false.
    val scope = rememberCoroutineScope()
    val sheetState = rememberModalBottomSheetState()
    // Remembered per view model, so recompositions keep the same handler objects and the same
    // sheet state; the trailing 0 and 1 pick which of SettingsActionRunnable's actions each one
    // runs.
    @Suppress("UNCHECKED_CAST")
    val onDismiss = remember(viewModel) { SettingsActionRunnable(scope, viewModel, sheetState, 0) as () -> Unit }
    @Suppress("UNCHECKED_CAST")
    val onClose = remember(viewModel) { SettingsActionRunnable(scope, viewModel, sheetState, 1) as () -> Unit }
    ModalBottomSheet(onDismissRequest = onDismiss, sheetState = sheetState) {
        // The close handler fills both of voucherBottomSheet's first two callbacks, and the
        // sheet's view model comes from its own hiltViewModel() lookup, not from the parameter.
        CompositionLocalProvider(LocalContext provides activity) { voucherBottomSheet(onClose, onClose, true, viewModel = hiltViewModel()) }
    }
}

/**
 * The purchase sheet of the set [code] (billing.ui's ConfigBottomSheet) in a modal bottom sheet.
 * The sheet's window has a context of its own; the purchase flow opens over the screen's activity.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun PurchaseSheet(code: String, onClose: () -> Unit) {
    val activity = LocalContext.current
    // Swiping the sheet away or tapping outside it calls the same onClose that the content gets,
    // so every way out clears the route's code.
    ModalBottomSheet(onDismissRequest = onClose) {
        CompositionLocalProvider(LocalContext provides activity) { ConfigBottomSheet(code, onClose) }
    }
}

/** Loading, or the content sets and languages of a loaded state. */
@Composable
fun SettingsBody(
    modifier: Modifier,
    state: ConfigUiState,
    onItemClick: (SelectedConfig) -> Unit,
    onItemLongClick: (SelectedConfig) -> Unit,
    onRemove: (String) -> Unit,
    onSelectLocale: (Locale) -> Unit,
    onLockedItemClick: (Locale) -> Unit,
) {
    // A Config's three maps are cast to their typed forms and handed to GridSectionBlock with long
    // clicks enabled; the composable lambda it returns is invoked at once.
    when (state) {
        ConfigLoading -> Box(modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
        is Config -> @Suppress("UNCHECKED_CAST") GridSectionBlock(
            modifier,
            state.configs as Map<ButtonGroup, List<SelectedConfig>>,
            state.languages as Map<ButtonGroup, List<Locale>>,
            state.additionLanguages as Map<ButtonGroup, List<Locale>>,
            true,
            onItemClick,
            onItemLongClick,
            onRemove,
            onSelectLocale,
            onLockedItemClick,
        )()
    }
}

/**
 * The grid of the settings (the first commit's GridSectionContent): each non-empty group of content
 * sets under its header (the selected languages beside the selected set), then the languages to
 * choose and the additional languages.
 */
@Composable
fun SettingsContent(
    modifier: Modifier,
    configs: Map<ButtonGroup, List<SelectedConfig>>,
    languages: Map<ButtonGroup, List<Locale>>,
    additionLanguages: Map<ButtonGroup, List<Locale>>,
    enableLongClick: Boolean,
    onItemClick: (SelectedConfig) -> Unit,
    onItemLongClick: (SelectedConfig) -> Unit,
    onRemove: (String) -> Unit,
    onSelectLocale: (Locale) -> Unit,
    onLockedItemClick: (Locale) -> Unit,
) {
    // Starts at zero and survives recompositions; it is handed to GridSectionContent, so a size
    // stored there persists.
    val columnSize = remember { mutableStateOf(IntSize.Zero) }
    // Adaptive(160.dp) fits as many columns as allow 160dp each and shares out the rest: a 400dp
    // width gives two 200dp columns, and 300dp gives one. Only configs is sorted by key, so the
    // content-set groups keep a fixed order whatever order the map had.
    LazyVerticalGrid(
        columns = GridCells.Adaptive(160.dp),
        modifier = modifier.fillMaxSize(),
        content = GridSectionContent(
            configs.toSortedMap(), languages, additionLanguages, onItemClick, onItemLongClick, columnSize, enableLongClick,
            onRemove, onSelectLocale, onLockedItemClick,
        ),
    )
}

/** An item spanning the whole row of the grid. */
fun LazyGridScope.headerItem(content: @Composable () -> Unit) =
    item(span = { GridItemSpan(maxLineSpan) }) { content() }

/** The title of a group of content sets. */
@Composable
fun GroupHeader(group: ButtonGroup) = GroupTitle(
    when (group) {
        // SELECTED and LOCKED get their own titles; every other group falls through to the
        // available title.
        ButtonGroup.SELECTED -> AppStrings.core_data_set_category_selected
        ButtonGroup.LOCKED -> AppStrings.core_data_set_category_not_purchases
        else -> AppStrings.core_data_set_category_available
    }
)

/**
 * The resource id is resolved at composition, so the title follows the current locale, and it is
 * drawn across the whole line.
 */
@Composable
private fun GroupTitle(title: Int) = SettingsSlotFullLine(stringResource(title))

/**
 * A content set's cell: its name, its state and its card (PurchaseCardContent: its code and licence,
 * and an unlock button for a locked set that isn't [isAvailable]). A click hands the set to
 * [onDelete] and [onItemClick], a long click hands its group to [onSelect].
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun LanguageItem(
    item: SelectedConfig,
    status: ButtonGroup,
    modifier: Modifier,
    onDelete: (SelectedConfig) -> Unit = {},
    onSelect: (String) -> Unit = {},
    onItemClick: (SelectedConfig) -> Unit = {},
    isAvailable: Boolean = item.available,
) {
    val set = item.obj as SetConfigHl
    // A click calls onDelete first and onItemClick second, both with the same item; a long click
    // passes only the set's group code. The empty defaults let a caller wire just the handlers it
    // needs. obj must be a SetConfigHl, or the cast above throws.
    SettingsCell(modifier.combinedClickable(onClick = { onDelete(item); onItemClick(item) }, onLongClick = { onSelect(set.contentSet.group) })) {
        Text(set.getDefaultName(), style = MaterialTheme.typography.titleSmall)
        StatusChip(status)
        // PurchaseCardContent returns a ColumnScope lambda, run with this cell's Column as
        // receiver.
        PurchaseCardContent(status, item, isAvailable, onItemClick)(this)
    }
}

/** The card of a locked content-set group: its sets side by side, each [size] wide once measured, and its unlock button. */
@Composable
fun LanguageSection(items: List<SelectedConfig>, status: ButtonGroup, onClick: (SelectedConfig) -> Unit, size: IntSize) {
    OutlinedCard(modifier = Modifier.fillMaxWidth().padding(8.dp)) {
        // The card's click always passes the group's first set, so items must not be empty when it
        // is clicked.
        FlowRowCardContent(1, size, items, status) { onClick(items.first()) }(this)
    }
}

/** A language's cell: its name in that language; a click chooses it. */
@Composable
fun LocaleItem(locale: Locale, status: ButtonGroup, modifier: Modifier, onSelect: (Locale) -> Unit) {
    SettingsCell(modifier.combinedClickableOnce { onSelect(locale) }) {
        // The name is given in the language itself, with its first letter title-cased by that
        // language's rules; Locale("fr") shows "Français".
        Text(locale.getDisplayLanguage(locale).replaceFirstChar { it.titlecase(locale) }, style = MaterialTheme.typography.titleSmall)
        StatusChip(status)
    }
}

@OptIn(ExperimentalFoundationApi::class)
private fun Modifier.combinedClickableOnce(onClick: () -> Unit) = combinedClickable(onClick = onClick)

@Composable
private fun SettingsCell(modifier: Modifier, content: @Composable ColumnScope.() -> Unit) {
    // The caller's modifier, with its click handling, goes on the inner Column ahead of the 12dp
    // padding. The whole inside of the card therefore takes clicks, while the card's 8dp outer
    // margin does not.
    OutlinedCard(modifier = Modifier.fillMaxWidth().padding(8.dp)) {
        Column(modifier.fillMaxWidth().padding(12.dp)) { content() }
    }
}
