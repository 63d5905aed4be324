package app.ui2

import android.content.pm.PackageManager
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.windowInsetsTopHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.analytics.TrackScreenView
import app.strings.AppStrings
import app.learn.cards.Dimens
import app.model.Teacher
import app.teacher.ui.TeacherUiState
import app.teacher.ui.TeacherViewModel
import com.fenrorio.itheory.core.designsystem.component.scrollbar.Scrollbar
import com.fenrorio.itheory.core.designsystem.component.scrollbar.rememberScrollbarState
import com.fenrorio.itheory.core.designsystem.component.scrollbar.rememberThumbMover

/**
 * Shows the "no results" screen.
 */
@Composable
fun showNoResults(query: String, onBack: () -> Unit) {
    Column(
        modifier = Modifier.padding(horizontal = Dimens.spacingExtraLarge),
        horizontalAlignment = Alignment.CenterHorizontally,
        content = {
            val noResultsText = stringResource(AppStrings.core_data_feature_search_result_not_found, query)
            val queryStart = noResultsText.indexOf(query)
            Text(
                text = AnnotatedString(
                    text = noResultsText,
                    spanStyles = listOf(
                        AnnotatedString.Range(
                            SpanStyle(fontWeight = FontWeight.Bold),
                            queryStart,
                            queryStart + query.length,
                        ),
                    ),
                ),
                modifier = Modifier.padding(vertical = Dimens.spacingLarge),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyLarge,
            )

            val searchBackText = stringResource(AppStrings.core_data_search_back)
            val tryAnotherSearchText = buildAnnotatedString {
                append(stringResource(AppStrings.core_data_feature_search_try_another_search))
                append(" ")
                withStyle(SpanStyle(fontWeight = FontWeight.Bold, textDecoration = TextDecoration.Underline)) {
                    // The "back" part is tagged so that a click on it can be recognised.
                    pushStringAnnotation(tag = searchBackText, annotation = searchBackText)
                    append(searchBackText)
                }
                append(".")
            }
            ClickableText(
                text = tryAnotherSearchText,
                modifier = Modifier
                    .padding(start = Dimens.spacingExtraLarge, end = Dimens.spacingExtraLarge, bottom = Dimens.spacingLarge)
                    .clickable {},
                style = MaterialTheme.typography.bodyLarge.merge(
                    TextStyle(color = MaterialTheme.colorScheme.secondary, textAlign = TextAlign.Center),
                ),
            ) { offset ->
                tryAnotherSearchText.getStringAnnotations(start = offset, end = offset)
                    .firstOrNull()
                    ?.let { onBack() }
            }
        },
    )
}

/**
 * Requests location permission from the user and handles result via [granted] callback.
 */
@Composable
fun requestLocationPermission(
    permission: String = "android.permission.ACCESS_COARSE_LOCATION",
    granted: () -> Unit,
) {
    val context = LocalContext.current
    // The launcher must be registered on every composition, before the effect can call launch; the
    // callback reports only grants, so a denial leaves the screen without a location update.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
        if (isGranted) granted()
    }

    // Keyed on a constant, this runs once while the composable stays in composition: the current
    // permission state is checked first, and the system prompt is shown only when it is not
    // already granted.
    LaunchedEffect(true) {
        if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
            granted()
        } else {
            launcher.launch(permission)
        }
    }
}

/**
 * Displays the list of recent searches.
 */
@Composable
fun showRecentSearches(
    list: List<String>,
    onTopicClick: () -> Unit,
    backHandler: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = buildAnnotatedString {
                    withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                        append(stringResource(AppStrings.core_data_feature_search_recent_searches))
                    }
                },
                modifier = Modifier.padding(horizontal = 16.dp, vertical = Dimens.spacingSmall),
            )
            // The clear button is shown only when there is at least one recent search; the header
            // text is shown even for an empty list.
            if (list.isNotEmpty()) {
                IconButton(
                    onClick = { onTopicClick() },
                    modifier = Modifier.padding(horizontal = Dimens.spacingLarge),
                ) {
                    Icon(imageVector = Icons.Filled.Close, contentDescription = null)
                }
            }
        }
        val keyboardController = LocalSoftwareKeyboardController.current
        LazyColumn(modifier = Modifier.padding(horizontal = Dimens.spacingMedium)) {
            items(list) { recentSearch ->
                Text(
                    text = recentSearch,
                    modifier = Modifier.clickable {
                        // The keyboard is hidden before the chosen search is handed on, so it does
                        // not stay open over whatever the handler shows next.
                        keyboardController?.hide()
                        backHandler(recentSearch)
                    },
                )
            }
        }
    }
}

/**
 * Shown when search is not ready.
 */
@Composable
fun showSearchNotReady() {
    Column(
        modifier = Modifier.padding(horizontal = Dimens.spacingExtraLarge),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(AppStrings.core_data_feature_search_not_ready),
            modifier = Modifier.padding(vertical = Dimens.spacingLarge),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyLarge,
        )
    }
}

/**
 * Shows the list of search results with a scrollbar.
 */
@Composable
fun showResultsList(query: String, items: List<Teacher>, onTopicClick: (String) -> Unit, onTeacherClick: ((String) -> Unit)?) {
    val listState = rememberLazyListState()
    Box(modifier = Modifier.fillMaxSize()) {
        LazyColumn(
            modifier = Modifier.fillMaxSize().testTag("search:questions"),
            state = listState,
        ) {
            items(items) { item ->
                TeacherUi.TeacherCard(item, onClick = { code -> onTeacherClick?.invoke(code) })
            }
        }
        // The scrollbar state and the thumb mover use the same item count as the list, so dragging
        // the thumb maps onto the same range of items that the list shows.
        val itemsAvailable = items.size
        val scrollbarState = listState.rememberScrollbarState(itemsAvailable)
        listState.Scrollbar(
            state = scrollbarState,
            modifier = Modifier
                .fillMaxHeight()
                .windowInsetsPadding(WindowInsets.systemBars)
                .padding(horizontal = 2.dp)
                .align(Alignment.CenterEnd),
            onThumbMoved = listState.rememberThumbMover(itemsAvailable),
        )
    }
}

/**
 * Shows teacher-facing search UI.
 */
@Composable
fun showTeacherContent(
    modifier: Modifier,
    query: String,
    state: TeacherUiState,
    onSearch: (String) -> Unit,
    onTopicClick: (String) -> Unit,
    onBack: () -> Unit,
    onTeacherClick: ((String) -> Unit)?,
) {
    TrackScreenView("Teacher", null)
    Column(
        modifier = modifier,
    ) {
        // The top and bottom spacers keep the search bar and the content outside the safe-drawing
        // insets, since the column itself adds no inset padding.
        Spacer(Modifier.windowInsetsTopHeight(WindowInsets.safeDrawing))
        SearchBar(
            searchQuery = query,
            onSearchQueryChanged = onSearch,
            onSearchTriggered = onTopicClick,
            onBackClick = onBack,
            active = false,
            searchHint = AppStrings.core_data_teacher_hint,
        )
        when (state) {
            // Nothing is drawn below the search bar while loading or idle, so only a successful
            // result replaces the empty area.
            TeacherUiState.Loading, TeacherUiState.Idle -> Unit
            is TeacherUiState.Success -> {
                // An empty successful result shows the no-results message with a way back, not an
                // empty list.
                if (state.results.isEmpty()) {
                    showNoResults(query, onBack)
                } else {
                    showResultsList(query, state.results, onTopicClick, onTeacherClick)
                }
            }
        }
        Spacer(Modifier.windowInsetsBottomHeight(WindowInsets.safeDrawing))
    }
}

/**
 * Main search screen composable.
 */
@Composable
fun showSearchScreen(
    onTeacherClick: (String) -> Unit,
    onBack: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: TeacherViewModel = hiltViewModel(),
) {
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()
    val searchQuery = viewModel.searchQuery.collectAsStateWithLifecycle()
    // Placed before the content so the permission check starts as soon as the screen first
    // composes; the view model's location is updated either right away or after the user grants
    // it.
    requestLocationPermission(granted = viewModel::updateLocation)
    showTeacherContent(
        modifier = modifier,
        query = searchQuery.value,
        state = uiState.value,
        onSearch = viewModel::onSearchQueryChanged,
        onTopicClick = viewModel::onSearchTriggered,
        onBack = onBack,
        onTeacherClick = { item -> onTeacherClick(item) },
    )
}
