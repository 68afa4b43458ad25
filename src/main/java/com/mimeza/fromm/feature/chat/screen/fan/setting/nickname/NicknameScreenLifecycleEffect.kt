/*
 * Starts the nickname screen's work inside a caller-supplied coroutine scope. Two separate
 * collectors of the view model's effects each keep one kind: navigation effects go to onNavigate,
 * and UnknownErrorState goes to onDismiss. The setup then requests input focus and dispatches an
 * OnCreate action carrying both room ids.
 */
package com.mimeza.fromm.feature.chat.screen.fan.setting.nickname

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class NicknameScreenLifecycleEffect(
    private val viewModel: NicknameViewModel,
    private val onNavigate: (NicknameEffect.Navigation) -> Unit,
    private val focus: FocusRequester,
    private val chatRoomId: String,
    private val hostChatRoomId: String,
    private val onDismiss: (UnknownErrorState) -> Unit,
) : (CoroutineScope) -> Unit {

    // Collects the screen effects, focuses the input and loads the initial data.
    override fun invoke(scope: CoroutineScope) {
        scope.launch(Dispatchers.Main.immediate) {
            viewModel.effects.collect(NavigationEventFilter(FlowCollector { onNavigate(it) }))
        }
        scope.launch(Dispatchers.Main.immediate) {
            viewModel.effects.collect(NicknameActionFilter(FlowCollector { onDismiss(it) }))
        }
        focus.requestFocus()
        // Dispatching launches in its own coroutine. viewModel.action itself only launches in
        // viewModelScope and returns at once.
        val onCreate = OnCreate(chatRoomId, hostChatRoomId)
        scope.launch(Dispatchers.Main.immediate) {
            viewModel.action(onCreate)
        }
    }
}
