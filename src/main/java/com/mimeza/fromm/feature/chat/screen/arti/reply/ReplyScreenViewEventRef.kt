package com.mimeza.fromm.feature.chat.screen.arti.reply

// Forwards a view event to the receiving handler.
internal fun ReplyScreenViewEventRef(
    receiver: (ReplyViewEvent) -> Unit,
    event: ReplyViewEvent,
) {
    // Passes every event through unchanged, on the calling thread.
    receiver(event)
}
