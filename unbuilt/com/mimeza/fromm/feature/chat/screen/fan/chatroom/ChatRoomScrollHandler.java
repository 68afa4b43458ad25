package com.mimeza.fromm.feature.chat.screen.fan.chatroom;

/**
 * Single-argument callback that turns audio results into view model actions. The captured
 * scrollEvent must be a PlayAudio, or every variant throws ClassCastException.
 */
public final class ChatRoomScrollHandler implements xa.k {
    // Selects which action invoke() sends to the view model.
    public final int variant;
    public final ScrollEvent scrollEvent;
    public final FanChatRoomViewModel viewModel;

    public ChatRoomScrollHandler(FanChatRoomViewModel fanChatRoomViewModel, ScrollEvent scrollEvent, int i) {
        this.variant = i;
        this.viewModel = fanChatRoomViewModel;
        this.scrollEvent = scrollEvent;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            // Variants 0 and 1 need a Long argument and throw on anything else. The value itself
            // is not passed on.
            case 0:
                ((Long) obj).getClass();
                this.viewModel.dispatchAction(new OnAudioPrepared(((PlayAudio) this.scrollEvent).message));
                break;
            case 1:
                ((Long) obj).getClass();
                this.viewModel.dispatchAction(new OnAudioCompleted(((PlayAudio) this.scrollEvent).message));
                break;
            // Other variants take a Throwable. Only the captured message reaches OnAudioError.
            default:
                Throwable error = (Throwable) obj;
                this.viewModel.dispatchAction(new OnAudioError(((PlayAudio) this.scrollEvent).message));
                break;
        }
        return ka.g_2.a;
    }
}
