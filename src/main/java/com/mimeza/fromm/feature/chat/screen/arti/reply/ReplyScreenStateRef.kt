package com.mimeza.fromm.feature.chat.screen.arti.reply

// Forwards a state event to the receiving handler.
internal fun ReplyScreenStateRef(
    receiver: (ReplyStateEvent) -> Unit,
    event: ReplyStateEvent,
) {
    // Passes every event through unchanged, on the calling thread.
    receiver(event)
}
