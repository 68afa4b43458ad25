package com.mimeza.fromm.feature.inappweb.browser

// What each does is handleBrowserAction's: the names are the first commit's.

/** Hides the keyboard and shows the board sheet. */
data object CloseBottomSheet : BrowserAction

/** Hides the board sheet. */
data object OpenBottomSheet : BrowserAction

/** Hides the media sheet. */
data object MultiAudioBottomSheet : BrowserAction

/** Shows the media sheet. */
data object MultiDeleteBottomSheet : BrowserAction
