/*
 * Zero-argument callback that sends one parameterless singleton intent to a FanChatRoomViewModel,
 * chosen by the variant, and then returns Unit.
 */
package com.mimeza.fromm.feature.chat.screen.fan.chatroom;

public final class ChatRoomEventDispatcher implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    // Selects which action invoke() sends to the view model.
    public final int variant;
    /**
     * The only receiver of the intents; invoke keeps no state of its own between calls.
     */
    public final FanChatRoomViewModel viewModel;

    public ChatRoomEventDispatcher(FanChatRoomViewModel fanChatRoomViewModel, int i) {
        this.variant = i;
        this.viewModel = fanChatRoomViewModel;
    }

    @Override
    public final kotlin.Unit invoke() {
        // Each variant from 0 to 6 sends a fixed intent, with 4 and 5 sharing OpenProfileAction.
        // Any value outside 0 to 6, negatives included, falls to the default and sends
        // TypingAction.
        switch (this.variant) {
            case 0:
                FanChatRoomViewModel fanChatRoomViewModel = this.viewModel;
                fanChatRoomViewModel.handleIntent(ConnectionStateAction.INSTANCE);
                break;
            case 1:
                this.viewModel.handleIntent(ShareAction.INSTANCE);
                break;
            case 2:
                this.viewModel.handleIntent(ReportAction.INSTANCE);
                break;
            case 3:
                this.viewModel.handleIntent(UnblockAction.INSTANCE);
                break;
            case 4:
                this.viewModel.handleIntent(OpenProfileAction.INSTANCE);
                break;
            case 5:
                this.viewModel.handleIntent(OpenProfileAction.INSTANCE);
                break;
            case 6:
                this.viewModel.handleIntent(ClearMessagesAction.INSTANCE);
                break;
            default:
                this.viewModel.handleIntent(TypingAction.INSTANCE);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
