/*
 * Composes a message bubble by calling MessageContainer with a bottom-padded modifier, a has-text
 * flag, the caller's click callback unchanged, and a MessageTextContent lambda wrapping the text,
 * emoticon, expanded flag and label.
 */
package com.mimeza.fromm.feature.chat.component.message;

import app.chat.message.EmoticonItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MessageBubbleContent implements Function2 {
    public final String text;

    public final Function0 onClick;

    public final EmoticonItem emoticon;
    public final boolean expanded;
    public final String label;

    public MessageBubbleContent(
            String text,
            Function0<Unit> onClick,
            EmoticonItem emoticon,
            boolean expanded,
            String label) {
        this.text = text;
        this.onClick = onClick;
        this.emoticon = emoticon;
        this.expanded = expanded;
        this.label = label;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        androidx.compose.runtime.j composer = (androidx.compose.runtime.j) p0;
        androidx.compose.runtime.n_2 skipComposer;
        // When the low two bits of p1 equal 2 and B() returns true, only R() runs and
        // MessageContainer is not called.
        if ((((Number) p1).intValue() & 3) == 2 && (skipComposer = (androidx.compose.runtime.n_2) composer).B()) {
            skipComposer.R();
        } else {
            float bottomPadding = 8;
            androidx.compose.ui.s_2 modifier = androidx.compose.foundation.layout.b_2.x(androidx.compose.ui.p_2.b, 0.0F, 0.0F,
                    0.0F, bottomPadding, 7);
            androidx.compose.foundation.layout.c0_2 arrangement = androidx.compose.foundation.layout.h_2.a;
            String text = this.text;
            // hasText is false for empty text, yet MessageTextContent still draws when an emoticon
            // is present, so the container is called either way.
            boolean hasText = text.length() > 0;
            boolean expanded = this.expanded;
            String label = this.label;
            EmoticonItem emoticon = this.emoticon;
            androidx.compose.runtime.internal.a_2 content = androidx.compose.runtime.internal.g_2.d(-1835931384,
                    new MessageTextContent(text, emoticon, expanded, label), composer);
            // Unlike MessageActionContent, onClick goes straight to the container with no
            // remembered wrapper, and the first argument is true.
            MessageComponentsKt.MessageContainer(true, arrangement, hasText, modifier, onClick, content, composer, 199734);
        }
        return Unit.INSTANCE;
    }
}
