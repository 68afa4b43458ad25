package com.mimeza.fromm.feature.chat.screen.arti.uploadimage

import kotlinx.coroutines.flow.FlowCollector

// Passes on only the effects of this type from the view model's effect stream.
internal class ImageUploadOpenCropFilter(
    private val upstream: FlowCollector<OpenCropAction>,
) : FlowCollector<Any?> {
    /**
     * Anything but OpenCropAction, null included, is dropped; matches suspend until handled.
     */
    override suspend fun emit(value: Any?) {
        if (value !is OpenCropAction) return
        upstream.emit(value)
    }
}
