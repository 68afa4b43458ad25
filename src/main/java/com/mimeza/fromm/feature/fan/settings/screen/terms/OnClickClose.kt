package com.mimeza.fromm.feature.fan.settings.screen.terms

/** The back button. */
data object OnClickClose : TermsAction
