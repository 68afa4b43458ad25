/*
 * Collects the view model's effects stream and passes only UploadImageEvent values to block,
 * dropping every other value the stream emits.
 */
package com.mimeza.fromm.feature.chat.screen.arti.uploadimage

import com.mimeza.fromm.core.architecture.mvi.BaseViewModel
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun BaseViewModel<*, *, *>.collectUploadImageEvents(
    block: suspend (UploadImageEvent) -> Unit,
) {
    effects.collect(
        ImageUploadEventFilter(
            FlowCollector { block(it) },
        ),
    )
}
