package com.mimeza.fromm.feature.chat.screen.arti.uploadimage

import kotlinx.coroutines.flow.FlowCollector

/** Passes on only the [OpenCropAction] values it receives and drops everything else. */
class OpenCropActionFilter(val upstream: FlowCollector<OpenCropAction>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Null and subtypes behave per the is check: null dropped, subtypes passed.
        if (value is OpenCropAction) upstream.emit(value)
    }
}
