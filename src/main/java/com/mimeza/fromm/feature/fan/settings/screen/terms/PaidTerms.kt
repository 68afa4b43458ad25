package com.mimeza.fromm.feature.fan.settings.screen.terms

/** Open the paid-service terms. */
data object PaidTerms : TermsEvent.Navigation
