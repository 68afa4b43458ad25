package com.mimeza.fromm.domain.chat.usecases

import chat.ChatDump
import chat.ChatMessagePayload
import chat.TextMessagePayload
import com.mimeza.fromm.core.model.chat.ChatMessage.Arti.Text.UserType
import com.mimeza.fromm.core.model.chat.Host.Relationship
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import repository.ChatRoomRepository

/**
 * Maps each chat dump to true when some room contains a STAR_WELCOME text message flagged
 * [TextMessagePayload.isBestFriend] while the room's host is not a best friend.
 */
class ObserveBestFriendRestartUseCase @Inject constructor(
    private val chatRoomRepository: ChatRoomRepository
) {
    operator fun invoke(upstream: Flow<ChatDump>): Flow<Boolean> {
        // Each emitted dump maps to exactly one Boolean, and the repository is queried again for
        // every room that has a flagged welcome message.
        return upstream.map { msg: ChatDump ->
            val messagesWithRoomId: Map<String, List<ChatMessagePayload>> = msg.messagesByRoomId

            // Stops at the first matching room, and an empty dump yields false. A room id missing
            // from the repository gives a null relationship, which is not BEST_FRIEND, so that
            // room counts as a match.
            messagesWithRoomId.any { chatRoomData: Map.Entry<String, List<ChatMessagePayload>> ->
                val hasBestFriendRestartMsg: Boolean =
                    chatRoomData.value.any { chatMessagePayload: ChatMessagePayload ->
                        chatMessagePayload is TextMessagePayload &&
                            chatMessagePayload.userType == UserType.STAR_WELCOME &&
                            chatMessagePayload.isBestFriend == true
                    }

                // The relationship is only looked up once a flagged welcome message was found
                hasBestFriendRestartMsg && chatRoomRepository.getFriendsAndChatRooms()
                    .chatRooms
                    .associateBy { it.hostChatRoomId }[chatRoomData.key]
                    ?.host
                    ?.relationship != Relationship.BEST_FRIEND
            }
        }
    }
}
