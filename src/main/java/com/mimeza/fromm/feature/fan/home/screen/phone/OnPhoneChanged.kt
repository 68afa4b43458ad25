package com.mimeza.fromm.feature.fan.home.screen.phone

/**
 * 사용자가 입력한 전화번호 텍스트 변화를 감지하는 의도입니다.
 *
 * @property typedText 입력된 전화번호 텍스트
 * @property selectionStartAt 전화번호 입력 필드의 선택 시작 위치
 * @property selectionEndAt 전화번호 입력 필드의 선택 끝 위치
 */
data class OnPhoneChanged(
    val typedText: String,
    val selectionStartAt: Int,
    val selectionEndAt: Int,
) : PhoneSubmitIntent
