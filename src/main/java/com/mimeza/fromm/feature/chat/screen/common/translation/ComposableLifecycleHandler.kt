package com.mimeza.fromm.feature.chat.screen.common.translation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch

/**
 * 라이프사이클 사이드 이펙트 수집기
 * *
 * @param viewModel 번역 설정 뷰 모델
 * @param onNavigate 네비게이션 이펙트 핸들러
 * @param hostChatRoomId 호스트 채팅방 식별자
 * @param chatRoomId 채팅방 식별자
 * @param onDismiss 에러 발생 시 호출되는 핸들러
 */
internal class ComposableLifecycleHandler(
    private val viewModel: TranslationViewModel,
    private val onNavigate: (TranslationEffect.Navigation) -> Unit,
    private val hostChatRoomId: String,
    private val chatRoomId: String,
    private val onDismiss: (TranslationUnknownError) -> Unit
) : (CoroutineScope) -> Unit {

    override fun invoke(scope: CoroutineScope) {

        with(scope) {

            // Main.immediate runs these launches at once when already on the main thread, so both
            // collectors subscribe before OnCreate is dispatched below.
            launch(Dispatchers.Main.immediate) {
                viewModel.effects
                    .filterIsInstance<TranslationEffect.Navigation>()
                    .collect { onNavigate(it) }
            }

            // Only the unknown error reaches onDismiss.
            launch(Dispatchers.Main.immediate) {
                viewModel.effects
                    .filterIsInstance<TranslationUnknownError>()
                    .collect { onDismiss(it) }
            }

            val onCreate = OnCreate(
                hostChatRoomId = hostChatRoomId,
                chatRoomId = chatRoomId
            )
            // dispatch launches its own coroutine; this launch only picks the calling thread.
            launch(Dispatchers.Main.immediate) {
                viewModel.dispatch(onCreate)
            }
        }
    }
}
