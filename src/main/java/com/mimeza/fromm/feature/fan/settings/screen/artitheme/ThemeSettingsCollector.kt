/*
 * Collects the view model's effects through ThemeSettingsFilter and passes each delivered value to
 * the collector.
 */
package com.mimeza.fromm.feature.fan.settings.screen.artitheme

import com.mimeza.fromm.core.architecture.mvi.BaseViewModel
import com.mimeza.fromm.feature.fan.profile.screen.others.bffinfo.FunctionFlowAdapter

private suspend inline fun BaseViewModel<*, *, *>.collectThemeSettingsEffects(noinline collector: suspend (ArtThemeEvent) -> Unit) {
    // The cast to ArtThemeEvent throws if a value of another type reaches it.
    effects
        .collect(ThemeSettingsFilter(FunctionFlowAdapter(3) { collector(it as ArtThemeEvent) }))
}
