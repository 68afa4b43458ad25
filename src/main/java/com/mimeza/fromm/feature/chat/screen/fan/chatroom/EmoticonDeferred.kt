/*
 * Fetches emoticons for one host chat room through chatRoomEmoticonUseCase, with true as the cache
 * parameter's flag.
 */
package com.mimeza.fromm.feature.chat.screen.fan.chatroom

import com.mimeza.fromm.domain.chat.usecases.HostChatRoomCacheParam

internal suspend fun FanChatRoomViewModel.emoticonDeferred(hostChatRoomId: String) =
    chatRoomEmoticonUseCase.fetchEmoticons(HostChatRoomCacheParam(hostChatRoomId, true))
