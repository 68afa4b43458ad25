package com.mimeza.fromm.feature.inappweb.browser

import com.mimeza.fromm.core.architecture.mvi.MviMarker
import com.mimeza.fromm.core.architecture.mvi.BaseViewModel

/**
 * Collects the view model's effects and runs block for each one
 */
private suspend fun <E: MviMarker> BaseViewModel<*, *, E>.collectEventEffects4(
    block: suspend E.() -> Unit,
) {
    // Effects are handled in order: the next one starts only after block returns.
    effects.collect { block(it) }
}
