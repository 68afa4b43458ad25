package com.mimeza.fromm.feature.inappweb.browser

/** The page asked to close the in-app browser. */
data object OnCloseClick : BrowserEvent()

/** Finish the browser activity. */
data object FinishBrowser : BrowserEffect
