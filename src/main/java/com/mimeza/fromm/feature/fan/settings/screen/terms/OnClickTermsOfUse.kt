package com.mimeza.fromm.feature.fan.settings.screen.terms

/** The terms of service row. */
data object OnClickTermsOfUse : TermsAction
