package com.mimeza.fromm.domain.chat.usecases

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.filter
import androidx.paging.map
import app.chat.ChatMessageRepository
import app.chat.message.AudioMessage
import app.chat.message.MediaProxyInfo.MediaType
import com.mimeza.fromm.core.model.chat.ChatUserLevel
import friends.NotFriend
import javax.inject.Provider
import kotlinx.coroutines.flow.map
import repository.ChatRoomRepository

class LoadChatAudioSliderUseCase(
    private val chatMessageRepository: Provider<ChatMessageRepository>,
    private val chatRoomRepository: ChatRoomRepository,
) {
    /**
     * The nick and profile URL are fixed once per call.
     */
    suspend operator fun invoke(param: ChatAudioSliderParam): ChatAudioResult {
        val chatUser = chatRoomRepository.getChatUser()
        val host = chatRoomRepository.getChatRoomDetail(param.chatRoomId, true).host
        val (nick, profileUrl) =
            when (chatUser.level) {
                // Fans see the friend's nick and picture.
                ChatUserLevel.FAN -> try {
                    when (val preferredFriend = chatRoomRepository.getFriend(host.userId)) {
                        is NotFriend -> preferredFriend.arti.nick to preferredFriend.arti.profileUrl
                        else -> preferredFriend.arti.name to preferredFriend.arti.profileUrl
                    }
                } catch (e: Exception) {
                    // Any failure in the friend lookup falls back to the host nick with an empty
                    // profile URL.
                    host.nick to ""
                }
                ChatUserLevel.ARTI, ChatUserLevel.MANAGER -> host.nick to ""
            }
        // Pages of 10, loading more within 5 items of the end, read back from baseTime.
        val audio =
            Pager(
                initialKey = null,
                config = PagingConfig(pageSize = 10, prefetchDistance = 5),
                pagingSourceFactory = {
                    MediaSliderPagingSource(
                        chatMessageRepository.get(), param.baseTime, param.hostChatRoomId,
                        listOf(MediaType.SOUND), true,
                    )
                },
            ).flow.map { page -> page.filter { it is AudioMessage }.map { it as AudioMessage } }
        return ChatAudioResult(audio = audio, nick = nick, profileUrl = profileUrl)
    }
}
