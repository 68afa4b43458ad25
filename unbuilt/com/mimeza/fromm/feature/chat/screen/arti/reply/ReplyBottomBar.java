/*
 * Deferred call to ReplyScreenKt.ReplyHeader: the constructor captures its eleven arguments plus a
 * changed-flags int, and invoke, given a Compose composer and an Integer, calls ReplyHeader again
 * with the same values and that composer, then returns Unit.
 */
package com.mimeza.fromm.feature.chat.screen.arti.reply;

import androidx.compose.ui.platform.M0_2;
import com.mimeza.fromm.feature.chat.component.MessageButtonState;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.chat.message.EmoticonItem;
import message.MessageInputState;

public final class ReplyBottomBar implements Function2 {
    public final EmoticonItem config;
    /**
     * enabled and visible are both booleans, so swapping them at construction or in the call
     * compiles and silently puts each value in the other's slot.
     */
    public final boolean enabled;
    public final boolean visible;
    public final Triple header;
    public final MessageInputState state;
    public final androidx.compose.ui.focus.m_2 focusRequester;
    public final M0_2 view;
    public final MessageButtonState chatComponent;
    public final Function1 onSend;
    public final androidx.compose.ui.s_2 modifier;
    public final Function0 onClick;
    /**
     * Caller's flags; invoke sets bit 0 before use, for example 4 becomes 5 and 5 stays 5.
     */
    public final int changed;

    public ReplyBottomBar(EmoticonItem emoticonItem, boolean z, boolean z2, Triple triple, MessageInputState messageInputState, androidx.compose.ui.focus.m_2 focusRequester, M0_2 view, MessageButtonState messageButtonState, Function1 function1, androidx.compose.ui.s_2 modifier, Function0 function0, int i) {
        this.config = emoticonItem;
        this.enabled = z;
        this.visible = z2;
        this.header = triple;
        this.state = messageInputState;
        this.focusRequester = focusRequester;
        this.view = view;
        this.chatComponent = messageButtonState;
        this.onSend = function1;
        this.modifier = modifier;
        this.onClick = function0;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Throws ClassCastException unless the first argument is a composer; the second must be a
        // non-null Integer.
        androidx.compose.runtime.j composer = (androidx.compose.runtime.j) obj;
        ((Integer) obj2).getClass();
        // The ORed flags go through b_2.E, and that result, not the raw field, is what ReplyHeader
        // receives.
        int updatedChanged = androidx.compose.runtime.b_2.E(this.changed | 1);
        ReplyScreenKt.ReplyHeader(this.config, this.enabled, this.visible, this.header, this.state, this.focusRequester, this.view, this.chatComponent, this.onSend, this.modifier, this.onClick, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
