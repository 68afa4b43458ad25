package com.mimeza.fromm.feature.chat.screen.common.chatroomname

import com.mimeza.fromm.domain.chat.usecases.ChatRoomIdsParam

internal class ChatRoomNameActionProcessor(
    private val viewModel: ChatRoomNameViewModel,
    private val action: ChatRoomNameAction,
) {
    suspend operator fun invoke() {
        when (action) {
            // Same 20-character cap as the nickname; both cursor ends are clamped to the text and
            // forbiddenWord is reset on every edit.
            is OnChatRoomNameChanged -> viewModel.reduceState(transform = TextInputTransform(action.inputTextAndCursor, 0))
            is OnCreate -> {
                val chatRoomDetail = viewModel.chatRoomUseCase.invoke(ChatRoomIdsParam(action.chatRoomId, action.hostChatRoomId))
                // A room with no name starts as empty input.
                val name = chatRoomDetail.chatRoomDetail.settings.chatRoomName ?: ""
                // Both cursor offsets sit after the last character: "abc" gives ("abc", 3, 3).
                viewModel.reduceState {
                    it.copy(chatRoomId = action.chatRoomId, inputTextAndCursor = Triple(name, name.length, name.length), beforeChatRoomName = name)
                }
            }
            // Saves the current input text, not the stored name.
            ChatRoomNameConfirm -> viewModel.state.value.let { viewModel.updateName(it.chatRoomId, name = it.inputTextAndCursor.first) }
            // Saves an empty name for the room kept in state.
            ChatRoomNameReset -> viewModel.updateName(viewModel.state.value.chatRoomId, name = "")
            ChatRoomNameClose -> viewModel.emitEffect(NavigateToBack)
            ChatRoomNameClear -> viewModel.reduceState(ClearChatRoomName)
        }
    }
}
