package com.mimeza.fromm.feature.chat.screen.fan.chatroom;

import chatmodel.ChatMessage;

/**
 * Passes a retry action for the captured message on variant 0. Any other variant passes a cancel
 * action for the same message.
 */
public final class ChatRoomSheetInvoker implements xa.a_2 {
    // Selects which action invoke() passes to the callback.
    public final int variant;
    public final ChatMessage model;
    public final xa.k onSelect;

    public ChatRoomSheetInvoker(xa.k onSelect, ChatMessage chatMessage, int i) {
        this.variant = i;
        this.onSelect = onSelect;
        this.model = chatMessage;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.onSelect.invoke(new OnClickRetrySendingAction(this.model));
                break;
            default:
                this.onSelect.invoke(new OnClickCancelSending(this.model));
                break;
        }
        return ka.g_2.a;
    }
}
