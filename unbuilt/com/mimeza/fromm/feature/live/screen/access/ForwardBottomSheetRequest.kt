package com.mimeza.fromm.feature.live.screen.access

/** Forwards a [BottomSheetRequest] to a non-suspending handler. */
private suspend fun forwardBottomSheetRequest(
    onRequest: (BottomSheetRequest) -> Unit,
    request: BottomSheetRequest,
) = onRequest(request)
