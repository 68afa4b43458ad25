/*
 * One-argument callback for playback results of an audio message. The variant picks prepared,
 * completed or error, and each case sends the matching intent, carrying the event's message, to
 * FanChatRoomViewModel.
 */
package com.mimeza.fromm.feature.chat.screen.fan.chatroom;

public final class ChatRoomScrollHandler implements kotlin.jvm.functions.Function1 {
    // Selects which action invoke() sends to the view model.
    public final int variant;
    /**
     * Declared as ScrollEvent but cast to PlayAudio in every case, so any other subtype throws
     * ClassCastException.
     */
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
            // Variants 0 and 1 expect a Long argument; they only check its type and do not forward
            // its value.
            case 0:
                ((Long) obj).getClass();
                this.viewModel.handleIntent(new OnAudioPrepared(((PlayAudio) this.scrollEvent).getMessage()));
                break;
            case 1:
                ((Long) obj).getClass();
                this.viewModel.handleIntent(new OnAudioCompleted(((PlayAudio) this.scrollEvent).getMessage()));
                break;
            // Any other variant expects a Throwable argument; only the message is sent on in
            // OnAudioError.
            default:
                Throwable error = (Throwable) obj;
                this.viewModel.handleIntent(new OnAudioError(((PlayAudio) this.scrollEvent).getMessage()));
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
