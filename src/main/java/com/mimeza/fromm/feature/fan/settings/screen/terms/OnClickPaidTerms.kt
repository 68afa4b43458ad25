package com.mimeza.fromm.feature.fan.settings.screen.terms

/** The paid-service terms row. */
data object OnClickPaidTerms : TermsAction
