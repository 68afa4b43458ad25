package com.mimeza.fromm.feature.chat.screen.arti.uploadimage

import kotlinx.coroutines.flow.FlowCollector

/** Passes on only the [UploadImageEvent] values it receives and drops everything else. */
class UploadImageEventFilter(val upstream: FlowCollector<UploadImageEvent>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // A null value fails the type check, so it is dropped too.
        if (value is UploadImageEvent) upstream.emit(value)
    }
}
