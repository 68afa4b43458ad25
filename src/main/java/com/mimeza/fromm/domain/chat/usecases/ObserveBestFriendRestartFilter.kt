package com.mimeza.fromm.domain.chat.usecases

import app.chat.message.ChatMessage3
import app.chat.message.ChatMessage4
import app.chat.message.Host.Relationship
import app.chat.message.TextMessage2
import app.chat.message.TextMessage2.UserType
import app.holder.SubscriptionInfo
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each chat dump to true when some room contains a STAR_WELCOME text message flagged
 * [TextMessage2.isBestFriend] while the room's host is not a best friend.
 */
class ObserveBestFriendRestartFilter(
    private val downstream: FlowCollector<Boolean>,
    private val subscriptionInfo: SubscriptionInfo
) : FlowCollector<ChatMessage4> {
    override suspend fun emit(value: ChatMessage4) {
        // Each emitted dump maps to exactly one Boolean, and the repository is queried again for
        // every room that has a flagged welcome message.
        val messagesWithRoomId: Map<String, List<ChatMessage3>> = value.byId

        // Stops at the first matching room, and an empty dump yields false. A room id missing
        // from the repository gives a null relationship, which is not BEST_FRIEND, so that
        // room counts as a match.
        downstream.emit(messagesWithRoomId.any { chatRoomData: Map.Entry<String, List<ChatMessage3>> ->
            val hasBestFriendRestartMsg: Boolean =
                chatRoomData.value.any { chatMessagePayload: ChatMessage3 ->
                    chatMessagePayload is TextMessage2 &&
                        chatMessagePayload.userType == UserType.STAR_WELCOME &&
                        chatMessagePayload.isBestFriend == true
                }

            // The relationship is only looked up once a flagged welcome message was found
            hasBestFriendRestartMsg && subscriptionInfo.chatRoomRepository.getFriendsAndChatRooms()
                .chatRooms
                .associateBy { it.hostChatRoomId }[chatRoomData.key]
                ?.host
                ?.relationship != Relationship.BEST_FRIEND
        })
    }
}
