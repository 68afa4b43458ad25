package com.mimeza.fromm.feature.chat.screen.arti.chatroom;

import app.chat.message.EmoticonItem;

/**
 * Parent of user-triggered actions such as OnImagesSelected. The room screen's own inputs
 * (ArtiChatRoomContent, ArtiChatRoomFooter) are named here; ArtiChatRoomViewModel.onAction takes
 * them.
 */
public interface ChatRoomUserAction extends ChatRoomAction {
    /** The newest message came into view (true) or left it. */
    record ChangeLatestMessageVisible(boolean visible) implements ChatRoomUserAction {}

    /** The list was scrolled past the messages received while the room was open. */
    record ChangeReceivedMessageVisible(boolean visible) implements ChatRoomUserAction {}

    /** An emoticon of the panel was long-pressed. */
    record LongPressEmoticon(EmoticonItem item) implements ChatRoomUserAction {}

    /** An entry of the input's media menu was chosen, by its place in the menu. */
    record SelectMediaMenu(int index) implements ChatRoomUserAction {}

    /** An input with no value, known by its name. */
    record Input(String name) implements ChatRoomUserAction {}

    ChatRoomUserAction ClickBackground = new Input("ClickBackground");
    ChatRoomUserAction CancelMediaUpload = new Input("CancelMediaUpload");
    ChatRoomUserAction RetryMediaUpload = new Input("RetryMediaUpload");
    ChatRoomUserAction DismissMediaUpload = new Input("DismissMediaUpload");
    ChatRoomUserAction ClearSelectedEmoticon = new Input("ClearSelectedEmoticon");
    ChatRoomUserAction ScrollToBottom = new Input("ScrollToBottom");
    ChatRoomUserAction ClearMention = new Input("ClearMention");
    ChatRoomUserAction OpenEmoticonPanel = new Input("OpenEmoticonPanel");
    ChatRoomUserAction StartAudioRecord = new Input("StartAudioRecord");
    ChatRoomUserAction OpenGallery = new Input("OpenGallery");
    ChatRoomUserAction ClickInput = new Input("ClickInput");
    ChatRoomUserAction OpenCamera = new Input("OpenCamera");
    ChatRoomUserAction ClickBack = new Input("ClickBack");
    ChatRoomUserAction ClickSetting = new Input("ClickSetting");
}
