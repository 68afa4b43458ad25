package com.mimeza.fromm.feature.chat.screen.common.translation

import com.mimeza.fromm.core.architecture.mvi.MviIntent
import com.mimeza.fromm.feature.chat.utils.TranslationLanguage

/**
 * 채팅방 번역기능 설정 화면 상태
 * *
 * @param hostChatRoomId 호스트 채팅방 식별자
 * @param translationEnabled 번역 기능 활성 상태
 * @param translationLanguage 번역 대상 언어
 */
internal data class TranslationState(
    val hostChatRoomId: String,
    val translationEnabled: Boolean,
    val translationLanguage: TranslationLanguage,
) : MviIntent
