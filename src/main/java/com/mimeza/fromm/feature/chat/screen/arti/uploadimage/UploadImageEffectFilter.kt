package com.mimeza.fromm.feature.chat.screen.arti.uploadimage

import kotlinx.coroutines.flow.FlowCollector

/** Passes on only the [UploadImageEffect] values it receives and drops everything else. */
class UploadImageEffectFilter(val upstream: FlowCollector<UploadImageEffect>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Non-matching values return at once; matching ones suspend until upstream finishes
        // emitting.
        if (value is UploadImageEffect) upstream.emit(value)
    }
}
