package com.mimeza.fromm.feature.chat.screen.common.chatroomname;

/**
 * Zero-argument callback that sends one fixed action to the view model and returns ka.g_2.a.
 */
public final class ChatRoomNameClickAction implements xa.a_2 {
    // Selects which action invoke() sends to the view model.
    public final int variant;
    public final ChatRoomNameViewModel viewModel;

    public ChatRoomNameClickAction(ChatRoomNameViewModel chatRoomNameViewModel, int i) {
        this.variant = i;
        this.viewModel = chatRoomNameViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.viewModel.processAction(ChatRoomNameDismiss.INSTANCE);
                break;
            case 1:
                this.viewModel.processAction(ChatRoomNameConfirm.INSTANCE);
                break;
            case 2:
                this.viewModel.processAction(ChatRoomNameFocus.INSTANCE);
                break;
            // Any variant other than 0, 1 or 2 sends Clear, so an out-of-range value still
            // dispatches an action.
            default:
                this.viewModel.processAction(ChatRoomNameClear.INSTANCE);
                break;
        }
        return ka.g_2.a;
    }
}
