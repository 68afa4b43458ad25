package com.mimeza.fromm.feature.chat.screen.common.chatroomname

import com.mimeza.fromm.domain.chat.usecases.ChatRoomIdsParam

internal class ChatRoomNameActionProcessor(
    private val viewModel: ChatRoomNameViewModel,
    private val action: ChatRoomNameAction,
) {
    suspend operator fun invoke() {
        when (action) {
            is OnChatRoomNameChanged -> viewModel.reduceState(transform = ChatRoomNameChangedReducer(action.inputTextAndCursor))
            is OnCreate -> {
                val chatRoomDetail = viewModel.chatRoomUseCase.invoke(ChatRoomIdsParam(action.chatRoomId, action.hostChatRoomId))

                // A room with no name starts as empty input.
                val name = chatRoomDetail.chatRoomDetail.chatRoom.name ?: ""

                // Both cursor offsets sit after the last character: "abc" gives ("abc", 3, 3).
                // State is overwritten directly rather than through reduceState.
                viewModel.state.value = viewModel.state.value.copy(chatRoomId = action.chatRoomId, inputTextAndCursor = Triple(name, name.length, name.length), chatRoomName = name)
            }
            // Saves the current input text, not the stored chatRoomName.
            OnLaunch -> viewModel.state.value.let { viewModel.updateName(it.chatRoomId, name = it.inputTextAndCursor.first) }
            // Saves an empty name for the room kept in state.
            CallbackHolder -> viewModel.updateName(viewModel.state.value.chatRoomId, name = "")
            CloseAction -> {
                viewModel.emitEffect(NavigateToBack)
            }
            ClearChatRoomNameAction -> viewModel.reduceState(transform = ClearChatRoomName)
        }
    }
}
