/*
 * Runs a LaunchedEffect keyed on this view model that passes only its ImageSliderEffect values to
 * block; a different view model restarts collection.
 */
package com.mimeza.fromm.feature.mediabox.screen.imageslider

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.mimeza.fromm.core.architecture.mvi.BaseViewModel
import kotlinx.coroutines.flow.filterIsInstance

@Composable
internal inline fun BaseViewModel<*, *, *>.collectImageSliderEffectsFour(noinline block: suspend (ImageSliderEffect) -> Unit) {
    LaunchedEffect(this) { effects.filterIsInstance<ImageSliderEffect>().collect { block(it) } }
}
