/*
 * Collects the view model's effects stream and passes only OpenCropAction values to block,
 * dropping every other value the stream emits.
 */
package com.mimeza.fromm.feature.chat.screen.arti.uploadimage

import com.mimeza.fromm.core.architecture.mvi.BaseViewModel
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun BaseViewModel<*, *, *>.collectOpenCropActions(
    block: suspend (OpenCropAction) -> Unit,
) {
    effects.collect(
        ImageUploadOpenCropFilter(
            FlowCollector { block(it) },
        ),
    )
}
