package com.mimeza.fromm.domain.chat.usecases

import androidx.paging.Pager
import androidx.paging.PagingConfig
import app.chat.ChatRoomHelper
import repository.ChatRoomRepository
import com.mimeza.fromm.data.datasource.network.cache.UserLevel
import com.mimeza.fromm.data.repositories.chat.ChatRoomRepositoryImpl
import com.mimeza.fromm.fan.JobHolder
import friends.NotFriend

class LoadChatAudioSliderUseCase(
    private val pagingSourceFactory: JobHolder,
    private val chatRoomRepository: ChatRoomRepository,
) {
    /**
     * Requires ChatRoomRepositoryImpl; the nick and profile URL are fixed once per call.
     */
    suspend fun invoke(param: ChatAudioSliderParam): ChatAudioResult {
        val chatUser = (chatRoomRepository as ChatRoomRepositoryImpl).getChatUser()

        val chatRoomDetail = ChatRoomHelper.joinRoom(chatRoomRepository, param.chatRoomId)

        val (nick, profileUrl) =
            when (chatUser.level) {
                // Artists see the friend's nick and picture: NotFriend reads its profile, other
                // friends their summary().
                UserLevel.ARTI -> try {
                    when (
                        val preferredFriend =
                            (chatRoomRepository as ChatRoomRepositoryImpl).getFriend(
                                chatRoomDetail.chatRoom.roomId,
                            )
                    ) {
                        is NotFriend -> preferredFriend.profile.nick to preferredFriend.profile.profileUrl
                        else -> preferredFriend.summary().nick to preferredFriend.summary().profileUrl
                    }
                } catch (e: Exception) {
                    // Any failure in the friend lookup falls back to the room status with an empty
                    // profile URL.
                    chatRoomDetail.chatRoom.status to ""
                }

                UserLevel.FAN, UserLevel.VISITOR -> chatRoomDetail.chatRoom.status to ""
            }

        // Pages of 10, loading more within 5 items of the end. The factory runs for each new
        // PagingSource, so isAllMessagesSaved is read again on every refresh.
        val audio =
            Pager(
                initialKey = null,
                config = PagingConfig(pageSize = 10, prefetchDistance = 5),
                pagingSourceFactory = {
                    pagingSourceFactory.create(
                        hostRoomId = param.chatRoomId,
                        baseTime = param.baseTime,
                        isAllDownloaded =
                            chatRoomRepository.isAllMessagesSaved(
                                param.hostChatRoomId,
                            ),
                    )
                },
            ).flow

        return ChatAudioResult(audio = audio, nick = nick, profileUrl = profileUrl)
    }
}
