package com.mimeza.fromm.feature.chat.screen.common.translation

import androidx.lifecycle.viewModelScope
import com.mimeza.fromm.core.architecture.mvi.BaseViewModel
import com.mimeza.fromm.core.architecture.mvi.MviAction
import com.mimeza.fromm.core.model.exceptions.AppException
import com.mimeza.fromm.domain.chat.usecases.ChatRoomIdsParam
import com.mimeza.fromm.domain.chat.usecases.GetChatRoomDetailUseCase
import com.mimeza.fromm.domain.chat.usecases.UpdateChatRoomTranslationSettingsParam
import com.mimeza.fromm.domain.chat.usecases.UpdateChatRoomTranslationSettingsUseCase
import com.mimeza.fromm.feature.chat.utils.TranslationLanguage
import kotlinx.coroutines.launch

/**
 * 채팅방 번역 설정 관리 뷰모델
 * *
 * @param getSettingsUseCase 설정 업데이트 선행을 위한, 초기 데이터 패칭 유즈케이스
 * @param updateSettingsUseCase 설정(번역)을 업데이트하기 위한 유즈케이스
 */
internal class TranslationViewModel(
    private val getSettingsUseCase: GetChatRoomDetailUseCase,
    private val updateSettingsUseCase: UpdateChatRoomTranslationSettingsUseCase
) : BaseViewModel<TranslationState, TranslationAction, TranslationEvent>(
    initialState = TranslationState(
        hostChatRoomId = "",
        translationEnabled = false,
        translationLanguage = TranslationLanguage.KO
    )
) {

    /**
     * 설정 페이지 최초 진입 시, 현재 설정값들을 가져옵니다.
     * *
     * @param hostChatRoomId 호스트 채팅방 식별자
     * @param chatRoomId 채팅방 식별자
     * */
    private suspend fun initData(
        hostChatRoomId: String,
        chatRoomId: String
    ) {

        // Both ids are sent to fetch the detail, but only the host id is kept, since the update
        // request needs nothing else.
        val param = ChatRoomIdsParam(
            chatRoomId = chatRoomId,
            hostChatRoomId = hostChatRoomId
        )
        val result = getSettingsUseCase(param)

        // A missing language code becomes an empty string, so fromCode decides the fallback.
        val (isEnabled, code) = with(result.chatRoomDetail) {
            isTranslationEnabled to (translationLanguage ?: "")
        }
        reduceState { currentState ->
            currentState.copy(
                hostChatRoomId = hostChatRoomId,
                translationLanguage = TranslationLanguage.fromCode(code),
                translationEnabled = isEnabled
            )
        }
    }

    /**
     * 채팅방 번역 설정 업데이트 요청
     * *
     * 업데이트 후 채팅방으로 돌아가는 이펙트를 전달합니다.
     * */
    private suspend fun updateTranslationSettings() {
        // The request carries whatever toggle and language the state holds now, including picks
        // not yet saved.
        with(state.value) {
            UpdateChatRoomTranslationSettingsParam(
                hostChatRoomId = hostChatRoomId,
                translationSettings = translationEnabled to translationLanguage.code
            ).also {
                // If the use case throws, the back effect below is not emitted.
                updateSettingsUseCase(it)
            }
        }.also {
            emitEffect(BackToChatRoom)
        }
    }

    /**
     * Mvi 인텐트 전환용
     * *
     * 액션 핸들러 구현부로 곧바로 전환
     * */
    override fun handleIntent(intent: MviAction) = dispatch(intent as TranslationAction)

    /**
     * 에러 핸들러
     * *
     * 에러 종류에 따라 인증 에러 또는 알 수 없는 에러 이펙트를 전달합니다
     * */
    override suspend fun handleException(throwable: Throwable) {

        // Only an authorization failure gets its own effect; every other throwable maps to the
        // unknown error.
        when (throwable) {
            is AppException.AuthorizationFailed -> {
                emitEffect(TranslationAuthorizationError)
            }

            else -> emitEffect(TranslationUnknownError.INSTANCE)
        }
    }

    /** 번역 설정 관련 액션 디스패치 */
    fun dispatch(action: TranslationAction) {

        // 뷰모델 스코프에서 지정된 디스패처로 액션을 처리합니다.
        viewModelScope.launch(context = dispatcher) {
            // Each action runs in its own coroutine on the dispatcher, so dispatch returns before
            // the action is handled.
            when (action) {
                is OnClickLanguage -> reduceState { _state ->
                    _state.copy(translationLanguage = action.language)
                }

                is OnClickToggle -> reduceState { _state ->
                    _state.copy(translationEnabled = action.enabled)
                }

                is OnCreate -> initData(action.hostChatRoomId, action.chatRoomId)
                // Saves the current state, then navigates back.
                OnRefreshSettings -> updateTranslationSettings()

                // Leaves without saving; picks made on this screen are not sent.
                OnNavigateBack -> {
                    emitEffect(BackToChatRoom)
                }
            }
        }
    }
}

/** Saves the toggle and language, then goes back. */
internal data object OnRefreshSettings : TranslationAction

internal data object OnNavigateBack : TranslationAction

data object BackToChatRoom : TranslationEffect.Navigation

data object TranslationAuthorizationError : TranslationEffect.Navigation

/** The translation screen's effects as ComposableLifecycleHandler sorts them. */
interface TranslationEffect : TranslationEvent {
    /** Leaves the screen: back to the room, or a lapsed login. */
    interface Navigation : TranslationEffect
}
