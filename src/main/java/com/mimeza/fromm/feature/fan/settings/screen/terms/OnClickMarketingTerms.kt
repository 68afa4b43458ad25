package com.mimeza.fromm.feature.fan.settings.screen.terms

/** The marketing terms row. */
data object OnClickMarketingTerms : TermsAction
