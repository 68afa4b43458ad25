/*
 * Collects the view model's effects through ThemeChangeFilter and passes each delivered value to
 * the collector.
 */
package com.mimeza.fromm.feature.fan.settings.screen.artitheme

import com.mimeza.fromm.core.architecture.mvi.BaseViewModel
import com.mimeza.fromm.feature.fan.profile.screen.others.bffinfo.FunctionFlowAdapter

private suspend inline fun BaseViewModel<*, *, *>.collectThemeChangeEffects(noinline collector: suspend (ArtThemeEffect) -> Unit) {
    // The cast to ArtThemeEffect throws if any other type reaches it.
    effects
        .collect(ThemeChangeFilter(FunctionFlowAdapter(3) { collector(it as ArtThemeEffect) }))
}
