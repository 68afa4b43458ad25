package com.mimeza.fromm.feature.fan.home

import androidx.core.view.D_2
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
    private val connectionUseCase: D_2,
    private val getChatRoomsUseCase: ConnectAndFetchChatUseCase,
    private val coroutineScope: SubscriptionInfo,
    private val getFriendsAndChatRoomsUseCase: GetFriendsAndChatRoomsUseCase,
    private val getChatRoomIdUseCase: GetChatRoomIdUseCase
) {
    suspend fun updateNotificationSetting(isEnable: Boolean) {
        updateSettingUseCase(RefreshParam(isEnable))
    }

    suspend fun getFriendsAndChatRooms(ignoreCache: Boolean) =
        getFriendsAndChatRoomsUseCase(CacheParam(ignoreCache)).friendsAndChatRooms


    suspend fun getChatRoomId(hostChatRoomId: String) =
        getChatRoomIdUseCase(ChatRoomIdParams(hostChatRoomId)).chatRoomId
}
