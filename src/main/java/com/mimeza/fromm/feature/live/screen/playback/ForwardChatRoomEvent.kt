/*
 * Passes the event unchanged and at once to the receiver, without suspending.
 */
package com.mimeza.fromm.feature.live.screen.playback

internal suspend fun forwardChatRoomEvent(
    event: ChatRoomEvent,
    receiver: (ChatRoomEvent) -> Unit
) {
    receiver(event)
}
