package com.mimeza.fromm.feature.chat.screen.common.chatroomname;

/**
 * Zero-argument callback that sends one fixed action to the view model and returns Unit.
 */
public final class ChatRoomNameClickAction implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    // Selects which action invoke() sends to the view model.
    public final int variant;
    public final ChatRoomNameViewModel viewModel;

    public ChatRoomNameClickAction(ChatRoomNameViewModel chatRoomNameViewModel, int i) {
        this.variant = i;
        this.viewModel = chatRoomNameViewModel;
    }

    @Override
    public final kotlin.Unit invoke() {
        switch (this.variant) {
            case 0:
                this.viewModel.handleIntent(ChatRoomNameClose.INSTANCE);
                break;
            case 1:
                this.viewModel.handleIntent(ChatRoomNameConfirm.INSTANCE);
                break;
            case 2:
                this.viewModel.handleIntent(ChatRoomNameReset.INSTANCE);
                break;
            // Any variant other than 0, 1 or 2 sends Clear, so an out-of-range value still
            // dispatches an action.
            default:
                this.viewModel.handleIntent(ChatRoomNameClear.INSTANCE);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
