/*
 * Hands the request to receiver and returns whatever receiver returns.
 */
package com.mimeza.fromm.feature.mediabox.screen.imageslider

internal inline fun forwardBottomSheetRequest(
    request: BottomSheetRequest,
    receiver: (BottomSheetRequest) -> Unit
) = receiver(request)
