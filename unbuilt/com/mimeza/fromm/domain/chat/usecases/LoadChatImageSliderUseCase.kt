package com.mimeza.fromm.domain.chat.usecases

import androidx.paging.Pager
import app.chat.ChatRoomHelper
import repository.ChatRoomRepository
import app.dispatch.DispatchConfig
import com.mimeza.fromm.core.model.chat.ChatUserLevel
import com.mimeza.fromm.fan.GetMessagePagingSourceUseCase
import friends.NotFriend

class LoadChatImageSliderUseCase(
    private val pagingSourceFactory: GetMessagePagingSourceUseCase,
    private val chatRoomRepository: ChatRoomRepository,
) {
    suspend operator fun invoke(param: MessageListParam): ChatImageSliderResult {
        val user = chatRoomRepository.getChatUser()
        // The room is joined first because its arti id and nick feed the title below.
        val chatRoomDetail = ChatRoomHelper.joinRoom(chatRoomRepository, param.chatRoomId)
        val nick: String = when (user.level) {
            ChatUserLevel.FAN -> {
                try {
                    //팬이면서 아티의 친구가 아닌 상태라면(e.g. 아티가 친구에서 나를 삭제함) 팬이름으로,
                    //팬이면서 아티의 친구 상태면, 아티한테 등록해둔 이름으로 채팅방제목을 설정함.
                    val friend = chatRoomRepository.getFriend(chatRoomDetail.arti.id)
                    // A NotFriend gives its profile nick. Any other friend gives the name
                    // registered for them.
                    if (friend is NotFriend) {
                        friend.profile.nick
                    } else {
                        friend.friendProfile().name
                    }
                } catch (e: Exception) {
                    //친구 정보를 가져오지 못하면 채팅방 닉네임을 그대로 사용함.
                    chatRoomDetail.arti.nick
                }
            }

            ChatUserLevel.ARTIST -> {
                chatRoomDetail.arti.nick
            }

            ChatUserLevel.SUPERVISOR -> {
                //슈퍼바이저인 경우, 친구등록과 상관없음. 무조건 닉네임 그대로.
                chatRoomDetail.arti.nick
            }
        }

        // Pager calls the lambda for a fresh source on each load generation. Pages hold 5 items
        // and the first load takes 10.
        val imageSlider = Pager(
            config = DispatchConfig(
                pageSize = 5,
                initialLoadSize = 10
            ),
            pagingSourceFactory = {
                pagingSourceFactory(param)
            },
        ).flow

        // The pager flow is cold, so no images load until the caller collects it.
        return ChatImageSliderResult(imageSlider, nick)
    }
}
