package com.mimeza.fromm.feature.chat.screen.arti.uploadimage

import kotlinx.coroutines.flow.FlowCollector

// Passes on only the effects of this type from the view model's effect stream.
internal class ImageUploadEffectFilter(
    private val upstream: FlowCollector<UploadImageEffect>,
) : FlowCollector<Any?> {
    /**
     * Other types and null are dropped; matching values suspend until upstream finishes.
     */
    override suspend fun emit(value: Any?) {
        if (value !is UploadImageEffect) return
        upstream.emit(value)
    }
}
