/*
 * Collects the view model's effects through an EnabledEffectCollector that wraps the given block
 * in a FlowCollectorAdapter.
 */
package com.mimeza.fromm.feature.chat.screen.common.translation

import com.mimeza.fromm.fan.ui.splash.FlowCollectorAdapter

/**
 * block must be noinline because it is stored in the adapter instead of being called inline.
 */
private suspend inline fun TranslationViewModel.collectEnabledEffects(noinline block: suspend (TranslationEvent) -> Unit) = effects.collect(
        EnabledEffectCollector(
            collector = FlowCollectorAdapter(7, block),
        ),
    )
