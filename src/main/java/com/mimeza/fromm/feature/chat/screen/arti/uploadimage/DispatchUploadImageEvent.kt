/*
 * Hands the event to onEvent unchanged, with no filtering or transformation.
 */
package com.mimeza.fromm.feature.chat.screen.arti.uploadimage

internal fun dispatchUploadImageEvent(
    event: UploadImageEvent,
    onEvent: (UploadImageEvent) -> Unit,
) {
    onEvent(event)
}
