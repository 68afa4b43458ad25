package com.mimeza.fromm.feature.chat.screen.arti.chatroom

@JvmInline
internal value class ChatRoomEventHandler(private val receiver: (ChatRoomEvent) -> Unit) {
    /**
     * Suspend only by signature: the event is passed on at once.
     */
    suspend operator fun invoke(event: ChatRoomEvent) {
        receiver(event)
    }
}
