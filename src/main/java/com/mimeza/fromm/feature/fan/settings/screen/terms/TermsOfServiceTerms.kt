package com.mimeza.fromm.feature.fan.settings.screen.terms

/** Open the terms of service. */
data object TermsOfServiceTerms : TermsEvent.Navigation
