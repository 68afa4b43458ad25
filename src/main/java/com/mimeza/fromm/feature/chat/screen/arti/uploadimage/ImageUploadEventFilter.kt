package com.mimeza.fromm.feature.chat.screen.arti.uploadimage

import kotlinx.coroutines.flow.FlowCollector

// Passes on only the effects of this type from the view model's effect stream.
internal class ImageUploadEventFilter(
    private val upstream: FlowCollector<UploadImageEvent>,
) : FlowCollector<Any?> {
    /**
     * Non-events and null are dropped; a match suspends until upstream returns.
     */
    override suspend fun emit(value: Any?) {
        if (value !is UploadImageEvent) return
        upstream.emit(value)
    }
}
