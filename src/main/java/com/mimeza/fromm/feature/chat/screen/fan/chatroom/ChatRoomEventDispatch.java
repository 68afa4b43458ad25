/*
 * Zero-argument callback that turns a captured ChatRoomEvent into an intent for
 * FanChatRoomViewModel.handleIntent. The variant chooses both which intent is built and which
 * event subtype the event is cast to.
 */
package com.mimeza.fromm.feature.chat.screen.fan.chatroom;

public final class ChatRoomEventDispatch implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    // Selects which action invoke() sends to the view model.
    public final int variant;
    /**
     * Must be a MessageHide for variant 0 and a BatchTranslation for every other variant, or
     * invoke throws ClassCastException.
     */
    public final ChatRoomEvent event;
    public final FanChatRoomViewModel viewModel;

    public ChatRoomEventDispatch(FanChatRoomViewModel fanChatRoomViewModel, ChatRoomEvent chatRoomEvent, int i) {
        this.variant = i;
        this.viewModel = fanChatRoomViewModel;
        this.event = chatRoomEvent;
    }

    @Override
    public final kotlin.Unit invoke() {
        int i = this.variant;
        ChatRoomEvent chatRoomEvent = this.event;
        FanChatRoomViewModel fanChatRoomViewModel = this.viewModel;
        switch (i) {
            case 0:
                fanChatRoomViewModel.handleIntent(new OnClickHideConfirm(((MessageHide) chatRoomEvent).getMessageId()));
                break;
            case 1:
                // Variant 1 and all other variants pass along the same translated messages.
                // Variant 1 wraps them in OnClickConfirm, and the others wrap them in
                // OnClickDontShow.
                fanChatRoomViewModel.handleIntent(new OnClickConfirm(((BatchTranslation) chatRoomEvent).getTranslatedMessages()));
                break;
            default:
                fanChatRoomViewModel.handleIntent(new OnClickDontShow(((BatchTranslation) chatRoomEvent).getTranslatedMessages()));
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
