package com.mimeza.fromm.feature.fan.settings.screen.terms

/** Open the privacy policy. */
data object PrivacyPolicyTerms : TermsEvent.Navigation
