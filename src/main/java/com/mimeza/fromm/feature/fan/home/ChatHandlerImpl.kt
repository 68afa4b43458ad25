package com.mimeza.fromm.feature.fan.home

import app.chat.ChatService
import com.mimeza.fromm.domain.chat.usecases.CacheParam
import com.mimeza.fromm.domain.chat.usecases.ChatRoomIdParams
import com.mimeza.fromm.domain.chat.usecases.ConnectAndFetchChatUseCase
import com.mimeza.fromm.domain.chat.usecases.ConnectChatUseCase
import com.mimeza.fromm.domain.chat.usecases.GetChatRoomIdUseCase
import com.mimeza.fromm.domain.chat.usecases.GetFriendsAndChatRoomsUseCase
import com.mimeza.fromm.domain.chat.usecases.RefreshParam
import javax.inject.Inject
import app.holder.SubscriptionInfo

class ChatHandlerImpl @Inject constructor(
    private val updateSettingUseCase: ConnectChatUseCase,
    private val connectionUseCase: ChatService,
    val getChatRoomsUseCase: ConnectAndFetchChatUseCase,
    val chatService: SubscriptionInfo,
    private val getFriendsAndChatRoomsUseCase: GetFriendsAndChatRoomsUseCase,
    private val getChatRoomIdUseCase: GetChatRoomIdUseCase
) {
    suspend fun updateNotificationSetting(isEnable: Boolean) {
        updateSettingUseCase(RefreshParam(isEnable))
    }

    /**
     * Called for each value of the app-wide chat stream: true when a star has restarted a best
     * friendship the stored rooms don't show yet, so the friends and rooms are read again from the
     * server and the connection is made again over the new room list.
     */
    suspend fun handleChatResult(isBestFriendRestarted: Boolean) {
        if (!isBestFriendRestarted) return
        getFriendsAndChatRooms(true)
        updateSettingUseCase(RefreshParam(true))
    }

    suspend fun getFriendsAndChatRooms(ignoreCache: Boolean) =
        getFriendsAndChatRoomsUseCase(CacheParam(ignoreCache)).friendsAndChatRooms


    suspend fun getChatRoomId(hostChatRoomId: String) =
        getChatRoomIdUseCase(ChatRoomIdParams(hostChatRoomId)).chatRoomId
}
