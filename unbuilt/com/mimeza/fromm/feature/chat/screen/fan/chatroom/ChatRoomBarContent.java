/*
 * Captures every argument of ChatRoomComposables.chatRoomBar when it is built and repeats that
 * call on each invoke, using the Composer received as the first argument. The second argument is
 * only checked to be an Integer. The changed value passed on is computed from the stored changed
 * field with its lowest bit set, and the call returns nothing beyond the fixed result value.
 */
package com.mimeza.fromm.feature.chat.screen.fan.chatroom;

import app.chat.message.EmoticonItem;
import com.mimeza.fromm.feature.chat.component.MessageButtonState;

import kotlin.Triple;

public final class ChatRoomBarContent implements xa.n_2 {
    /**
     * ORed with 1 on every invoke before it is handed to b_2.E. For example, a stored 6 becomes 7
     * and a stored 7 stays 7.
     */
    public final int changed;
    public final MessageButtonState chatBar;
    public final int count;
    public final boolean enabled;
    public final ChatRoomHeader header;
    public final Triple info;
    public final String label;
    public final androidx.compose.ui.s_2 modifier;
    public final xa.k onClick;
    public final xa.a_2 onDismiss;
    public final EmoticonItem roomInfo;
    public final boolean showHeader;

    public ChatRoomBarContent(EmoticonItem roomInfo, boolean enabled, ChatRoomHeader header, boolean showHeader, Triple info, String label, int count, MessageButtonState chatBar, xa.k onClick, androidx.compose.ui.s_2 modifier, xa.a_2 onDismiss, int changed) {
        this.roomInfo = roomInfo;
        this.enabled = enabled;
        this.header = header;
        this.showHeader = showHeader;
        this.info = info;
        this.label = label;
        this.count = count;
        this.chatBar = chatBar;
        this.onClick = onClick;
        this.modifier = modifier;
        this.onDismiss = onDismiss;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.j composer = (androidx.compose.runtime.j) obj;
        ((Integer) obj2).getClass();
        int updatedChanged = androidx.compose.runtime.b_2.E(this.changed | 1);
        // Arguments are passed by position and must match chatRoomBar's parameter order. Several
        // neighbouring arguments share a type (enabled and showHeader are both boolean), so a swap
        // would still compile.
        ChatRoomComposables.chatRoomBar(this.roomInfo, this.enabled, this.header, this.showHeader, this.info, this.label, this.count, this.chatBar, this.onClick, this.modifier, this.onDismiss, composer, updatedChanged);
        return ka.g_2.a;
    }
}
