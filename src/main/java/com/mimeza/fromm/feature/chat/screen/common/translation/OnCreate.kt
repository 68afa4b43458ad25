package com.mimeza.fromm.feature.chat.screen.common.translation

/**
 * 채팅방 번역 설정 초기화 인텐트
 * *
 * @param hostChatRoomId 호스트 채팅방 식별자
 * @param chatRoomId 채팅방 식별자
 */
internal data class OnCreate(
    val hostChatRoomId: String,
    val chatRoomId: String
) : TranslationAction
