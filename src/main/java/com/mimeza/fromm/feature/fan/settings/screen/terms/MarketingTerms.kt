package com.mimeza.fromm.feature.fan.settings.screen.terms

/** Open the marketing terms. */
data object MarketingTerms : TermsEvent.Navigation
