package com.mimeza.fromm.feature.chat.screen.common.translation

import com.mimeza.fromm.feature.chat.utils.TranslationLanguage

/**
 * dispatch 메서드 호출용 람다 정의
 * *
 * @param actionType 호출될 액션 종류 (0: 번역 토글, 그 외: 언어 선택)
 * @param viewModel 번역 설정 뷰 모델
 * */
internal class ActionDispatchLambda(
    private val actionType: Int,
    private val viewModel: TranslationViewModel
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {

        when (actionType) {

            // Type 0 expects a Boolean and any other type a TranslationLanguage; a mismatched
            // value throws ClassCastException.
            0 -> viewModel.dispatch(OnClickToggle(value as Boolean))

            else -> viewModel.dispatch(OnClickLanguage(language = value as TranslationLanguage))
        }
    }
}
