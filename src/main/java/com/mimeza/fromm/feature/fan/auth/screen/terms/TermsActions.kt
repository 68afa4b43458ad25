package com.mimeza.fromm.feature.fan.auth.screen.terms

/** The terms screen was shown; logs the screen view. */
data object OnViewed : TermsAction

/** Back was pressed. */
data object OnBack : TermsAction

/** Next was pressed; carries the marketing consent on to the email step. */
data object OnNext : TermsAction

/** Leaves the terms screen. */
data object NavigateBack : TermsEvent
