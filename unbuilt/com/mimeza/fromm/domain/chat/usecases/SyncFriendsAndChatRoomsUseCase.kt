package com.mimeza.fromm.domain.chat.usecases

import region.RegionConfigProvider
import friends.FriendsAndChatRooms
import javax.inject.Inject
import kotlinx.coroutines.coroutineScope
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

        // coroutineScope returns only after every child launched on the passed scope finishes, so
        // the new room list is complete. A failing child fails this call.
        val newChatRooms = coroutineScope {
            syncNewChatRooms(
                chatRooms = staleRooms,
                scope = this,
                param = param,
                chatUser = currentChatUser
            )
        }

        // The message cache is loaded only on the initial sync, and only after the rooms were
        // synced.
        if (param.isInitialSync) chatCoreRepository.loadMessagesCache(null)

        // Friends come from the first repository read, while rooms are the freshly synced list.
        return SyncFriendsAndChatRoomsResult(
            friendsAndChatRooms = FriendsAndChatRooms(
                friends = stableFriends,
                chatRooms = newChatRooms
            ),
            chatStream = chatCoreRepository.observeMessages(),
            // Only provided on the initial sync
            normalFriendAddedFlow = if (param.isInitialSync) {
                chatMessageRepository
                    .messageFlow
            } else {
                null
            }
        )
    }
}
