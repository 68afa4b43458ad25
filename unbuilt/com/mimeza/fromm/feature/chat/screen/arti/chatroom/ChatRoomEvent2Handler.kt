package com.mimeza.fromm.feature.chat.screen.arti.chatroom

@JvmInline
internal value class ChatRoomEvent2Handler(private val receiver: (ChatRoomEvent2) -> Unit) {
    suspend operator fun invoke(event: ChatRoomEvent2) {
        receiver(event)
    }
}
