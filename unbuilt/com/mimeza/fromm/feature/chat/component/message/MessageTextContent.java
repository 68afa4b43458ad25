/*
 * Composes message text with an optional emoticon, passing the expanded flag and label through to
 * MessageText.
 */
package com.mimeza.fromm.feature.chat.component.message;

import app.chat.message.EmoticonItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MessageTextContent implements Function2 {
    public final String text;
    public final EmoticonItem emoticon;
    public final boolean expanded;
    public final String label;

    public MessageTextContent(
            String text,
            EmoticonItem emoticon,
            boolean expanded,
            String label) {
        this.text = text;
        this.emoticon = emoticon;
        this.expanded = expanded;
        this.label = label;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        androidx.compose.runtime.j composer = (androidx.compose.runtime.j) p0;
        androidx.compose.runtime.n_2 skipComposer;
        // Skip rule: when the low two bits of p1 equal 2 and B() returns true, only R() runs.
        if ((((Number) p1).intValue() & 3) == 2 && (skipComposer = (androidx.compose.runtime.n_2) composer).B()) {
            skipComposer.R();
        } else if (text.length() > 0 || emoticon != null) {
            MessageComponentsKt.MessageText(
                    text, null, emoticon,
                    expanded, label, composer, 0, 2);
        }
        return Unit.INSTANCE;
    }
}
