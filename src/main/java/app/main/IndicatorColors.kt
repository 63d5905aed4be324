package app.main

import androidx.compose.material3.ColorScheme

/** The colour of the dot on the navigation items of destinations with something new: tertiary. */
internal val ColorScheme.highlightColor: Long get() = tertiary.value.toLong()
