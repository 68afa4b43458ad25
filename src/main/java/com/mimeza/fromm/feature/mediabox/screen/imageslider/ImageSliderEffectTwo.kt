/*
 * Runs a LaunchedEffect keyed on this view model that passes only its ImageSliderUiEffect values
 * to block; a different view model restarts collection.
 */
package com.mimeza.fromm.feature.mediabox.screen.imageslider

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.mimeza.fromm.core.architecture.mvi.BaseViewModel
import kotlinx.coroutines.flow.filterIsInstance

@Composable
internal inline fun BaseViewModel<*, *, *>.collectImageSliderEffectsTwo(noinline block: suspend (ImageSliderUiEffect) -> Unit) {
    LaunchedEffect(this) { effects.filterIsInstance<ImageSliderUiEffect>().collect { block(it) } }
}
