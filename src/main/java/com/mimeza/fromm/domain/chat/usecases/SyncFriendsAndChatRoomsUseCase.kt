/*
 * Reads the stored friends, chat rooms and chat user, starts a message fetch for each room, then
 * returns the friends, the same room list, the service's message stream and, on initial sync only,
 * the message repository's flow. The fetches run as children of a coroutineScope, so invoke
 * suspends until every fetchMessages call has finished before it builds the result. The rooms
 * themselves are never re-read or replaced; only their messages are requested.
 */
package com.mimeza.fromm.domain.chat.usecases

import region.RegionConfigProvider
import friends.FriendsAndChatRooms
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import app.chat.message.ChatRoom
import app.chat.message.ChatUser
import com.mimeza.fromm.data.repositories.chat.ChatMessageRepositoryImpl
import app.chat.ChatService
import app.chat.ChatMessageRepository
import repository.ChatRoomRepository

class SyncFriendsAndChatRoomsUseCase @Inject constructor(
    private val chatRoomRepository: ChatRoomRepository,
    private val chatMessageRepository: ChatMessageRepository,
    private val chatCoreRepository: ChatService,
    private val regionConfigProvider: RegionConfigProvider
) {
    suspend operator fun invoke(param: InitialSyncParam): SyncFriendsAndChatRoomsResult {
        // Current friends and chat rooms
        val (stableFriends, staleRooms) = chatRoomRepository.getFriendsAndChatRooms()

        val currentChatUser = chatRoomRepository.getChatUser()

        // coroutineScope waits for all launched children; if one fetch fails, the others are
        // cancelled and the failure is rethrown here.
        val newChatRooms = coroutineScope {
            syncNewChatRooms(
                chatRooms = staleRooms,
                scope = this,
                param = param,
                chatUser = currentChatUser
            )
        }

        return SyncFriendsAndChatRoomsResult(
            friendsAndChatRooms = FriendsAndChatRooms(
                friends = stableFriends,
                chatRooms = newChatRooms
            ),
            chatStream = chatCoreRepository.observeMessages(),
            // Only provided on the initial sync
            normalFriendAddedFlow = if (param.isInitialSync) {
                (chatMessageRepository as ChatMessageRepositoryImpl)
                    .messageFlow
            } else {
                // Non-initial syncs get null here, so callers must handle a missing flow.
                null
            }
        )
    }

    /**
     * Fetches on [scope] each room's messages since the user last joined it (all of them when never
     * joined); the rooms themselves are passed on as read.
     */
    private suspend fun syncNewChatRooms(
        chatRooms: List<ChatRoom>,
        scope: CoroutineScope,
        param: InitialSyncParam,
        chatUser: ChatUser,
    ): List<ChatRoom> {
        // An empty room list launches nothing and returns at once.
        chatRooms.forEach { room ->
            val after = chatRoomRepository.getLastJoinedAt(room.hostChatRoomId)?.time
            // The after value is the last-joined time in epoch milliseconds, or null when the room
            // was never joined; the fourth argument is always null here.
            scope.launch { chatCoreRepository.fetchMessages(room.hostChatRoomId, chatUser, after, null) }
        }
        // Returns the input list unchanged, without waiting here for the launched fetches.
        return chatRooms
    }
}
