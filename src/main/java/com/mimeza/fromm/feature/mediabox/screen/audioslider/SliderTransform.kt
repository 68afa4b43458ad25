package com.mimeza.fromm.feature.mediabox.screen.audioslider

import com.mimeza.fromm.core.architecture.mvi.MviIntent
import com.mimeza.fromm.core.architecture.mvi.MviTransform
import com.mimeza.fromm.feature.mediabox.screen.imageslider.ImageSliderState

/**
 * This version's transforms for the sliders' reducers (`ShowLoading`, `HideLoading`,
 * `ClearDownloadCompleted`, `ClearDownloadProgress`, `MarkDownloadCompleted`), which the first
 * commit builds over the profile launch's merged switches of another version: [kind] 0 shows
 * loading, 1 hides it, 2 clears the completed mark, 3 the progress, 4 marks the download completed.
 */
class SliderTransform(private val kind: Int) : MviTransform {
    override fun transform(stateIn: MviIntent): MviIntent = when (stateIn) {
        is AudioSliderState -> when (kind) {
            0 -> stateIn.copy(showLoading = true)
            1 -> stateIn.copy(showLoading = false)
            2 -> stateIn.copy(downloadCompleted = false)
            3 -> stateIn.copy(downloadProgress = null)
            else -> stateIn.copy(downloadCompleted = true)
        }
        is ImageSliderState -> when (kind) {
            0 -> stateIn.copy(showLoading = true)
            1 -> stateIn.copy(showLoading = false)
            2 -> stateIn.copy(downloadCompleted = false)
            3 -> stateIn.copy(downloadProgress = null)
            else -> stateIn.copy(downloadCompleted = true)
        }
        else -> stateIn
    }
}
