package com.fenrorio.itheory

/**
 * The UI state before the user data has loaded; the splash screen stays while it holds.
 */
data object Loading : TheoryMarker
