package com.mimeza.fromm.feature.fan.settings.screen.terms

/** Leave the terms screen. */
data object CloseTerms : TermsEvent.Navigation
