/*
 * Fetches friends and their chat rooms from the chat room repository and wraps them unchanged in a
 * result; the cache parameter is not read.
 */
package com.mimeza.fromm.domain.chat.usecases

import javax.inject.Inject
import repository.ChatRoomRepository

class GetFriendsAndChatRoomsUseCase @Inject constructor(
    private val chatRoomRepository: ChatRoomRepository
) {
    suspend operator fun invoke(param: CacheParam): FriendsAndChatRoomsResult {
        val friendsAndChatRooms = chatRoomRepository.getFriendsAndChatRooms()
        return FriendsAndChatRoomsResult(friendsAndChatRooms)
    }
}
