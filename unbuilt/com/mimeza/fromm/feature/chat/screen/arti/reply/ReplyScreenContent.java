/*
 * Deferred call to ReplyScreenKt.ReplyContent: the constructor captures its twenty value
 * arguments, and invoke, given a Compose composer and a non-null Integer, hands them back in the
 * same order together with that composer and returns Unit.
 */
package com.mimeza.fromm.feature.chat.screen.arti.reply;

import com.mimeza.fromm.core.model.chat.ChatUserLevel;
import com.mimeza.fromm.feature.chat.component.MessageButtonState;
import java.util.List;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.chat.message.EmoticonItem;
import message.MessageInputState;
import app.compose.lambda2.TabType;

public final class ReplyScreenContent implements Function2 {
    /**
     * Same Triple type as the header that ReplyBottomBar forwards to ReplyHeader.
     */
    public final Triple header;
    public final androidx.compose.ui.focus.m_2 focusRequester;
    public final androidx.compose.foundation.pager.s_2 pagerState;
    public final androidx.compose.foundation.lazy.o_2 listState;
    public final ChatUserLevel userLevel;
    public final MessageButtonState chatComponent;
    /**
     * items, replies, mentions and selected are four raw Lists, so swapping any two still
     * compiles; the call below depends on their order matching ReplyContent's parameters.
     */
    public final List items;
    public final List replies;
    public final MessageInputState state;
    /**
     * sendEnabled, loading, sending and expanded are likewise same-typed booleans whose positions
     * must line up with ReplyContent's.
     */
    public final boolean sendEnabled;
    public final String text;
    public final boolean loading;
    public final boolean sending;
    public final boolean expanded;
    public final EmoticonItem config;
    public final TabType emoticons;
    public final List mentions;
    public final List selected;
    /**
     * onAction and onClose are both raw Function1 values, another pair the compiler cannot keep
     * apart.
     */
    public final Function1 onAction;
    public final Function1 onClose;

    public ReplyScreenContent(Triple header, androidx.compose.ui.focus.m_2 focusRequester, androidx.compose.foundation.pager.s_2 pagerState, androidx.compose.foundation.lazy.o_2 listState, ChatUserLevel userLevel, MessageButtonState chatComponent, List items, List replies, MessageInputState state, boolean sendEnabled, String text, boolean loading, boolean sending, boolean expanded, EmoticonItem config, TabType emoticons, List mentions, List selected, Function1 onAction, Function1 onClose, int flags) {
        this.header = header;
        this.focusRequester = focusRequester;
        this.pagerState = pagerState;
        this.listState = listState;
        this.userLevel = userLevel;
        this.chatComponent = chatComponent;
        this.items = items;
        this.replies = replies;
        this.state = state;
        this.sendEnabled = sendEnabled;
        this.text = text;
        this.loading = loading;
        this.sending = sending;
        this.expanded = expanded;
        this.config = config;
        this.emoticons = emoticons;
        this.mentions = mentions;
        this.selected = selected;
        this.onAction = onAction;
        this.onClose = onClose;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a composer, or the cast throws.
        androidx.compose.runtime.j composer = (androidx.compose.runtime.j) obj;
        ((Integer) obj2).getClass();
        // Flags come from b_2.E applied to the constant 49, not from any field, so every invoke
        // passes the same flags value.
        int changed = androidx.compose.runtime.b_2.E(49);
        ReplyScreenKt.ReplyContent(this.header, this.focusRequester, this.pagerState, this.listState, this.userLevel, this.chatComponent, this.items, this.replies, this.state, this.sendEnabled, this.text, this.loading, this.sending, this.expanded, this.config, this.emoticons, this.mentions, this.selected, this.onAction, this.onClose, composer, changed);
        return Unit.INSTANCE;
    }
}
