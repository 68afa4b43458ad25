package com.mimeza.fromm.feature.chat.screen.common.translation

import com.mimeza.fromm.feature.chat.utils.TranslationLanguage

/**
 * 채팅방 번역기능 사용언어 변경 인텐트
 * *
 * @param language 변경된 번역언어 값
 */
internal data class OnClickLanguage(
    val language: TranslationLanguage
) : TranslationAction
