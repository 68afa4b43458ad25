/*
 * Bundles every argument of MentionMessageSendView so that invoke can call it again later with a
 * composer. The constructor keeps eleven values in fields. invoke checks that its second argument
 * is an Integer by casting it, then forwards the fields together with the composer.
 */
package com.mimeza.fromm.feature.chat.component.mention;

import androidx.compose.runtime.j;
import androidx.compose.ui.focus.m_2;

import com.mimeza.fromm.feature.chat.component.MessageButtonState;

import kotlin.Triple;

import app.chat.message.TextMessage3;

import xa.a_2;
import xa.n_2;
import xa.o_2;

public final class MentionLayout implements n_2 {

    /**
     * parts, state, the five a_2 values, onAction, modifier, focusRequester and message are
     * forwarded without change.
     */
    public final Triple parts;
    public final MessageButtonState state;
    public final a_2 onCancel;
    public final a_2 onSend;
    public final a_2 onEmoticon;
    public final o_2 onAction;
    public final androidx.compose.ui.s_2 modifier;
    public final m_2 focusRequester;
    public final TextMessage3 message;
    public final a_2 onMentionClick;
    public final a_2 onLongPress;

    public MentionLayout(Triple parts, MessageButtonState state, a_2 onCancel, a_2 onSend, a_2 onEmoticon, o_2 onAction, androidx.compose.ui.s_2 modifier, m_2 focusRequester, TextMessage3 message, a_2 onMentionClick, a_2 onLongPress, int changedFlags) {
        this.parts = parts;
        this.state = state;
        this.onCancel = onCancel;
        this.onSend = onSend;
        this.onEmoticon = onEmoticon;
        this.onAction = onAction;
        this.modifier = modifier;
        this.focusRequester = focusRequester;
        this.message = message;
        this.onMentionClick = onMentionClick;
        this.onLongPress = onLongPress;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        j composerRef = (j) o1;
        ((Integer) o2).getClass();
        // The flag word handed on is always b_2.E(1), independent of the stored fields.
        int changed = androidx.compose.runtime.b_2.E(1);
        // Argument order must match MentionMessageSendView: the eleven stored values, then
        // composer, then flags.
        MentionMessageSendViewKt.MentionMessageSendView(parts, state, onCancel, onSend, onEmoticon, onAction, modifier, focusRequester, message, onMentionClick, onLongPress, composerRef, changed);
        return ka.g_2.a;
    }
}
