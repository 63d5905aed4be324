package app.test.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.learn.cards.CardTheme
import app.test.data.TestProgressItem

/** The test card's colours of a history item (foreground and background, by its level). */
@Composable
fun testColors(item: TestProgressItem): Pair<Color, Color> = with(CardTheme) { item.test.cardColors() }
