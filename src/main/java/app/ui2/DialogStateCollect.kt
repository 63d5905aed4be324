package app.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import app.mapper.LocalQuestionMapper
import kotlinx.coroutines.flow.StateFlow

/** The flow's current value as Compose state, read again on each change. */
@Composable
fun <T> LocalQuestionMapper.collectAsState(flow: StateFlow<T>): State<T> = flow.collectAsState()
