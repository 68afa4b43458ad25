/*
 * Captures the full argument set of ChatRoomComposables.chatRoomContent when it is built and
 * repeats that call on each invoke, using the Composer taken from the first argument. Every field
 * is final and set once, so a changed input needs a new instance. The second invoke argument is
 * only cast to Integer. The changed value handed on is computed from the constant 1, so it is the
 * same on every call.
 */
package com.mimeza.fromm.feature.chat.screen.fan.chatroom;

import chatmodel.ChatRoomInfo;
import app.chat.message.EmoticonItem;
import app.compose.lambda2.TabType;
import com.mimeza.fromm.core.model.apptheme.FontSize;
import com.mimeza.fromm.feature.chat.component.MessageButtonState;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Triple;

public final class ChatRoomContent implements xa.n_2 {
    public final String chatRoomName;
    public final MessageButtonState chatBar;
    public final boolean loading;
    public final boolean atBottom;
    public final ArrayList messages;
    public final Triple mentionInfo;
    public final ChatRoomHeader header;
    public final FontSize fontSize;
    public final androidx.compose.ui.focus.m_2 focusRequester;
    public final String draftText;
    public final List images;
    public final List videos;
    public final List notices;
    public final int unreadCount;
    public final int position;
    public final String inputText;
    public final List participants;
    public final androidx.compose.foundation.lazy.o_2 lazyListState;
    public final EmoticonItem roomInfo;
    public final Map translations;
    public final xa.k onAction;
    public final ChatRoomInfo state;
    public final Triple timeInfo;
    public final TabType listState;
    public final boolean scrollToBottomVisible;

    /**
     * The constructor's parameter order differs from the field declaration order. invoke passes
     * the values in the constructor's order, and that order must match chatRoomContent's
     * parameters.
     */
    public ChatRoomContent(ChatRoomInfo state, String chatRoomName, int unreadCount, int position, ArrayList messages, List participants, Map translations, boolean loading, Triple timeInfo, String inputText, Triple mentionInfo, ChatRoomHeader header, FontSize fontSize, androidx.compose.ui.focus.m_2 focusRequester, String draftText, MessageButtonState chatBar, boolean atBottom, List images, List videos, List notices, EmoticonItem roomInfo, TabType listState, androidx.compose.foundation.lazy.o_2 lazyListState, boolean scrollToBottomVisible, xa.k onAction, int changed) {
        this.state = state;
        this.chatRoomName = chatRoomName;
        this.unreadCount = unreadCount;
        this.position = position;
        this.messages = messages;
        this.participants = participants;
        this.translations = translations;
        this.loading = loading;
        this.timeInfo = timeInfo;
        this.inputText = inputText;
        this.mentionInfo = mentionInfo;
        this.header = header;
        this.fontSize = fontSize;
        this.focusRequester = focusRequester;
        this.draftText = draftText;
        this.chatBar = chatBar;
        this.atBottom = atBottom;
        this.images = images;
        this.videos = videos;
        this.notices = notices;
        this.roomInfo = roomInfo;
        this.listState = listState;
        this.lazyListState = lazyListState;
        this.scrollToBottomVisible = scrollToBottomVisible;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.j composer = (androidx.compose.runtime.j) obj;
        ((Integer) obj2).getClass();
        // Recomputed from 1 on each call, independent of any field, so every invocation passes an
        // identical value.
        int changed = androidx.compose.runtime.b_2.E(1);
        // Twenty-five captured values are passed positionally. Many share a type (three Strings,
        // two Triples, three booleans, two ints and four Lists), so swapping two of them compiles
        // without error but passes the wrong data.
        ChatRoomComposables.chatRoomContent(this.state, this.chatRoomName, this.unreadCount, this.position, this.messages, this.participants, this.translations, this.loading, this.timeInfo, this.inputText, this.mentionInfo, this.header, this.fontSize, this.focusRequester, this.draftText, this.chatBar, this.atBottom, this.images, this.videos, this.notices, this.roomInfo, this.listState, this.lazyListState, this.scrollToBottomVisible, this.onAction, composer, changed);
        return ka.g_2.a;
    }
}
