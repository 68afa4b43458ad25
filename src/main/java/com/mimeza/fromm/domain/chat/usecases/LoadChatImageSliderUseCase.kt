package com.mimeza.fromm.domain.chat.usecases

import androidx.paging.Pager
import androidx.paging.PagingConfig
import app.chat.ChatMessageRepository
import app.chat.message.MediaProxyInfo.MediaType
import com.mimeza.fromm.core.model.chat.ChatUserLevel
import friends.NotFriend
import javax.inject.Provider
import repository.ChatRoomRepository

class LoadChatImageSliderUseCase(
    private val chatMessageRepository: Provider<ChatMessageRepository>,
    private val chatRoomRepository: ChatRoomRepository,
) {
    suspend operator fun invoke(param: MessageListParam): ChatImageSliderResult {
        val user = chatRoomRepository.getChatUser()
        // The room's host feeds the title below.
        val host = chatRoomRepository.getChatRoomDetail(param.chatRoomId, true).host
        val nick: String = when (user.level) {
            ChatUserLevel.FAN -> {
                try {
                    //팬이면서 아티의 친구가 아닌 상태라면(e.g. 아티가 친구에서 나를 삭제함) 팬이름으로,
                    //팬이면서 아티의 친구 상태면, 아티한테 등록해둔 이름으로 채팅방제목을 설정함.
                    val friend = chatRoomRepository.getFriend(host.userId)
                    if (friend is NotFriend) {
                        friend.arti.nick
                    } else {
                        friend.arti.name
                    }
                } catch (e: Exception) {
                    //친구 정보를 가져오지 못하면 채팅방 닉네임을 그대로 사용함.
                    host.nick
                }
            }
            //아티, 매니저인 경우 친구등록과 상관없음. 무조건 닉네임 그대로.
            ChatUserLevel.ARTI, ChatUserLevel.MANAGER -> host.nick
        }
        // Pager calls the lambda for a fresh source on each load generation. Pages hold 5 items
        // and the first load takes 10.
        val imageSlider = Pager(
            config = PagingConfig(
                pageSize = 5,
                initialLoadSize = 10
            ),
            pagingSourceFactory = {
                MediaSliderPagingSource(
                    chatMessageRepository.get(), param.baseTime, param.hostChatRoomId,
                    listOf(MediaType.IMAGE, MediaType.VIDEO), param.isDescending,
                )
            },
        ).flow
        // The pager flow is cold, so no images load until the caller collects it.
        return ChatImageSliderResult(imageSlider, nick)
    }
}
