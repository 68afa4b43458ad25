package app.holder

import app.chat.ChatService
import repository.ChatRoomRepository

/**
 * The app-wide chat subscription: the connection whose incoming messages are observed and the
 * room repository their rooms are looked up in. The graph sets both before first use.
 */
class SubscriptionInfo {
    lateinit var chatCoreRepository: ChatService
    lateinit var chatRoomRepository: ChatRoomRepository
}
