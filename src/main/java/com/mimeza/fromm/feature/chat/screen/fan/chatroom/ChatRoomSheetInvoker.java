/*
 * Zero-argument callback that wraps a captured ChatMessage in either a retry-sending or a
 * cancel-sending action and hands that action to the onSelect callback.
 */
package com.mimeza.fromm.feature.chat.screen.fan.chatroom;

import app.chat.message.ChatMessage;

public final class ChatRoomSheetInvoker implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    // Selects which action invoke() passes to the callback.
    public final int variant;
    public final ChatMessage model;
    /**
     * Receives the built action; invoke itself never talks to a view model.
     */
    public final kotlin.jvm.functions.Function1 onSelect;

    public ChatRoomSheetInvoker(kotlin.jvm.functions.Function1 onSelect, ChatMessage chatMessage, int i) {
        this.variant = i;
        this.onSelect = onSelect;
        this.model = chatMessage;
    }

    @Override
    public final kotlin.Unit invoke() {
        // Variant 0 retries; every other value, negatives included, cancels.
        switch (this.variant) {
            case 0:
                this.onSelect.invoke(new OnClickRetrySending(this.model));
                break;
            default:
                this.onSelect.invoke(new OnClickCancelSending(this.model));
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
