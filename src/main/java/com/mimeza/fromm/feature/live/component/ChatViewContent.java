/*
 * Captures every argument of a ChatView call and replays it when invoked as a two-argument
 * function with a Composer. The constructor stores a modifier, a list state, a session id, five
 * boolean flags, a size, a message list, two one-argument callbacks and two flag masks. invoke
 * casts the first argument to a Composer and unboxes the second, which must be a non-null Integer
 * whose value goes unused, then forwards all the stored values. kind steers a switch whose two
 * branches are identical.
 */
package com.mimeza.fromm.feature.live.component;

import java.util.List;

public final class ChatViewContent implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final androidx.compose.ui.Modifier modifier;
    public final androidx.compose.foundation.lazy.LazyListState listState;
    public final String sessionId;
    public final boolean showTyping;
    public final boolean showHeader;
    public final boolean showAvatar;
    public final boolean enabled;
    public final boolean expanded;
    public final ChatViewSize size;
    /**
     * Handed to ChatView as the same reference; nothing here reads or copies it.
     */
    public final List messages;
    public final kotlin.jvm.functions.Function1 onSend;
    public final kotlin.jvm.functions.Function1 onLoadMore;
    public final int changedFlags;
    public final int defaultFlags;

    @Override
    public final Object invoke(Object p0, Object p1) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p0;
        ((Integer) p1).intValue();
        switch (this.kind) {
            case 0: {
                // changedFlags gets its lowest bit set before updateChangedFlags, so 8 becomes 9.
                // The next argument is always 0, and defaultFlags passes through unchanged.
                ChatComponentsKtKt.ChatView(this.modifier, this.listState, this.sessionId, this.showTyping, this.showHeader, this.showAvatar, this.enabled, this.expanded, this.size, this.messages, this.onSend, this.onLoadMore, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), 0, this.defaultFlags);
                return kotlin.Unit.INSTANCE;
            }

            default: {
                ChatComponentsKtKt.ChatView(this.modifier, this.listState, this.sessionId, this.showTyping, this.showHeader, this.showAvatar, this.enabled, this.expanded, this.size, this.messages, this.onSend, this.onLoadMore, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), 0, this.defaultFlags);
                return kotlin.Unit.INSTANCE;
            }
        }
    }

    /**
     * The list argument becomes messages and chatViewSize becomes size. kind, the last argument,
     * only picks the switch branch.
     */
    public ChatViewContent(androidx.compose.ui.Modifier modifier, androidx.compose.foundation.lazy.LazyListState listState, String sessionId, boolean showTyping, boolean showHeader, boolean showAvatar, boolean enabled, boolean expanded, ChatViewSize chatViewSize, List list, kotlin.jvm.functions.Function1 onSend, kotlin.jvm.functions.Function1 onLoadMore, int changedFlags, int defaultFlags, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.listState = listState;
        this.sessionId = sessionId;
        this.showTyping = showTyping;
        this.showHeader = showHeader;
        this.showAvatar = showAvatar;
        this.enabled = enabled;
        this.expanded = expanded;
        this.size = chatViewSize;
        this.messages = list;
        this.onSend = onSend;
        this.onLoadMore = onLoadMore;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }
}
