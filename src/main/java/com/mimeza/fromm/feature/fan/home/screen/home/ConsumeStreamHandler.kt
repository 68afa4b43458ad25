package com.mimeza.fromm.feature.fan.home.screen.home

internal fun HomeViewModel.handleConsumeStream(event: ConsumeStream) {
    // Passes the same message on unchanged, as a screen event through processAction.
    processAction(OnMessageReceived(event.chatStream))
}
