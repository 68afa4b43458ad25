package com.mimeza.fromm.feature.chat.screen.fan.emoticondetail

import app.chat.message.Emoticon
import com.mimeza.fromm.core.architecture.mvi.MviIntent

/**
 * 이모티콘 상세 화면의 UI 상태를 정의합니다.
 *
 * @property selectedEmoticonId 미리보기 영역에서 선택된 이모티콘 ID
 * @property isPurchaseButtonVisible 구매 버튼 표시 여부
 * @property isLoading 이모티콘 상세 정보 로딩 중 여부
 * @property isDownloading 이모티콘 다운로드 진행 중 여부
 */
data class EmoticonDetailState(
    val hostChatRoomId: String,
    val packId: String?,
    val emoticon: Emoticon?,
    val selectedEmoticonId: String?,
    val isPurchaseButtonVisible: Boolean,
    val isLoading: Boolean,
    val isDownloading: Boolean,
) : MviIntent
