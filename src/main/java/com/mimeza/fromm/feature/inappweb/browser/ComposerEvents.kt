package com.mimeza.fromm.feature.inappweb.browser

/** The picked video runs longer than a post allows; also sent on as the effect that tells the user. */
data object VideoRunningTimeExceeded : BrowserEvent(), BrowserSideEffect

/** The composer was dismissed without posting. */
data object Dismiss : BrowserEvent()
