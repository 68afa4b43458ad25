package com.mimeza.fromm.feature.chat.screen.fan.setting.nickname

import androidx.compose.ui.focus.m_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class NicknameScreenLifecycleEffect(
    private val viewModel: NicknameViewModel,
    private val onNavigate: (NicknameEffect.Navigation) -> Unit,
    private val focus: m_2,
    private val chatRoomId: String,
    private val nickname: String,
    private val onDismiss: (UnknownErrorState) -> Unit,
) : (CoroutineScope) -> Unit {

    // Collects the screen effects, focuses the input and loads the initial data.
    override fun invoke(scope: CoroutineScope) {
        // Both collectors are launched before OnCreate is dispatched. With immediate dispatch on
        // the main thread, they are subscribed before loading starts.
        scope.launch(Dispatchers.Main.immediate) {
            viewModel.effect.collect(NavigationEventFilter(FlowCollector { onNavigate(it) }))
        }
        // This is a second, independent collection of the same effect flow. Each collector keeps
        // only its own effect type.
        scope.launch(Dispatchers.Main.immediate) {
            viewModel.effect.collect(NicknameActionFilter(FlowCollector { onDismiss(it) }))
        }
        m_2.c(focus)
        val onCreate = OnCreate(chatRoomId, nickname)
        scope.launch(Dispatchers.Main.immediate) {
            viewModel.action(onCreate)
        }
    }
}
