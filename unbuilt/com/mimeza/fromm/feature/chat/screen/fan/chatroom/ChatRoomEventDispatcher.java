package com.mimeza.fromm.feature.chat.screen.fan.chatroom;

/**
 * Zero-argument callback that dispatches one fixed chat room action per variant and returns
 * ka.g_2.a.
 */
public final class ChatRoomEventDispatcher implements xa.a_2 {
    // Selects which action invoke() sends to the view model.
    public final int variant;
    public final FanChatRoomViewModel viewModel;

    public ChatRoomEventDispatcher(FanChatRoomViewModel fanChatRoomViewModel, int i) {
        this.variant = i;
        this.viewModel = fanChatRoomViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                FanChatRoomViewModel fanChatRoomViewModel = this.viewModel;
                fanChatRoomViewModel.dispatchAction(ConnectionStateAction.INSTANCE);
                break;
            case 1:
                this.viewModel.dispatchAction(ShareAction.INSTANCE);
                break;
            case 2:
                this.viewModel.dispatchAction(ReportAction.INSTANCE);
                break;
            case 3:
                this.viewModel.dispatchAction(UnblockAction.INSTANCE);
                break;
            // Variants 4 and 5 both send OpenProfileAction.
            case 4:
                this.viewModel.dispatchAction(OpenProfileAction.INSTANCE);
                break;
            case 5:
                this.viewModel.dispatchAction(OpenProfileAction.INSTANCE);
                break;
            case 6:
                this.viewModel.dispatchAction(ClearMessagesAction.INSTANCE);
                break;
            // Every variant from 7 up sends TypingAction, so unknown values still dispatch an
            // action.
            default:
                this.viewModel.dispatchAction(TypingAction.INSTANCE);
                break;
        }
        return ka.g_2.a;
    }
}
