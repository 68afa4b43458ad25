/*
 * Holds the terms items whose checked flags the view model rewrites.
 */
package com.mimeza.fromm.feature.fan.auth.screen.terms

import com.mimeza.fromm.core.architecture.mvi.MviIntent

data class TermsState(
    val termsList: List<TermsItem>,
) : MviIntent
