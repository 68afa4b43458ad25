package com.mimeza.fromm.domain.chat.usecases

import app.chat.message.Host
import com.mimeza.fromm.data.repositories.chat.ChatRoomRepositoryImpl
import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException
import repository.ChatRoomRepository

class CheckBestFriendReloadUseCase @Inject constructor(
    private val chatRoomRepository: ChatRoomRepository
) {
    suspend operator fun invoke(param: CheckBestFriendReloadParam): RefreshResult {
        return try {
            val friendsWithChatRooms = chatRoomRepository.getFriendsAndChatRooms()
            val isCurrentChatRoomBestFriend = friendsWithChatRooms.chatRooms.find { it.hostChatRoomId == param.hostChatRoomId}
            // Reload when the room is missing from the list or its host is no longer a best
            // friend.
            val shouldReloadApp =  isCurrentChatRoomBestFriend == null || isCurrentChatRoomBestFriend.host.relationship != Host.Relationship.BEST_FRIEND

            // The flag is only set to true here; the app clears it once it has reloaded.
            if(shouldReloadApp){
                (chatRoomRepository as ChatRoomRepositoryImpl).fanPreferenceDataSource.saveShouldReloadApp(true)
            }

            RefreshResult(shouldReloadApp)
        } catch (throwable: Exception) {
            if (throwable is CancellationException) throw throwable
            // Any other exception, including one from saving the flag, reports no reload.
            RefreshResult(false)
        }
    }
}
