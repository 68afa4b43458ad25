package com.mimeza.fromm.feature.chat.screen.fan.emoticondetail

/**
 * 화면 초기 정보.
 */
internal data class OnCreate(
    internal val hostChatRoomId: String,
    internal val packId: String?,
) : EmoticonDetailAction
