package com.mimeza.fromm.feature.fan.settings.screen.terms

/** The privacy policy row. */
data object OnClickPrivacyPolicy : TermsAction
