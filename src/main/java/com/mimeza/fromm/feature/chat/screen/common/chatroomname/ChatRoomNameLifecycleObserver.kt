/*
 * Starts two collectors on the caller-supplied scope, both reading the same viewModel.effects
 * flow. One forwards ChatRoomNameEvent values to onEffect and the other forwards
 * ChatRoomNameUnknownError values to onLaunch. It then sends OnCreate with both room ids and
 * requests focus.
 */
package com.mimeza.fromm.feature.chat.screen.common.chatroomname

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Runs with a lifecycle scope. It wires both effect handlers, dispatches OnCreate
 * and focuses the input.
 */
internal class ChatRoomNameLifecycleObserver(
    private val viewModel: ChatRoomNameViewModel,
    private val onEffect: (ChatRoomNameEvent) -> Unit,
    private val chatRoomId: String,
    private val hostChatRoomId: String,
    private val focusRequester: FocusRequester,
    private val onLaunch: (ChatRoomNameUnknownError) -> Unit
) : (CoroutineScope) -> Unit {
    override fun invoke(lifecycleScope: CoroutineScope) {
        val coroutineScope = lifecycleScope
        // Main.immediate runs each launch at once when the caller is already on the main thread,
        // so both collectors subscribe before the OnCreate intent below is handled.
        coroutineScope.launch(Dispatchers.Main.immediate) {
            viewModel.effects.collect(
                EffectCollector(
                    upstream = FlowCollector { onEffect(it) }
                )
            )
        }

        coroutineScope.launch(Dispatchers.Main.immediate) {
            viewModel.effects.collect(
                SecondEffectCollector(
                    upstream = FlowCollector { effect -> onLaunch(effect) }
                )
            )
        }

        val launchAction = OnCreate(
            chatRoomId = chatRoomId,
            hostChatRoomId = hostChatRoomId
        )
        coroutineScope.launch(Dispatchers.Main.immediate) {
            viewModel.handleIntent(intent = launchAction)
        }

        // Runs synchronously and does not wait for the launched coroutines to finish.
        focusRequester.requestFocus()
    }
}
