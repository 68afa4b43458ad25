/*
 * Composes a message row with a status-aware click action. It derives a bottom-padded modifier and
 * a has-text flag, and builds a StatusClickAction from the pending flag, the failed flag and the
 * click callback. These go to MessageContainer, with a MessageStatusContent lambda as its content.
 * The action is rebuilt only when h/g report a change in any of its three inputs, or when nothing
 * is stored yet.
 */
package com.mimeza.fromm.feature.chat.component.message;

import actions.StatusClickAction;
import app.chat.message.EmoticonItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MessageActionContent implements Function2 {
    public final String text;
    public final boolean showPending;
    public final boolean showFailed;

    public final Function0 onClick;

    public final EmoticonItem emoticon;
    public final String label;

    public MessageActionContent(
            String text,
            boolean showPending,
            boolean showFailed,
            Function0<Unit> onClick,
            EmoticonItem emoticon,
            String label) {
        this.text = text;
        this.showPending = showPending;
        this.showFailed = showFailed;
        this.onClick = onClick;
        this.emoticon = emoticon;
        this.label = label;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        androidx.compose.runtime.j composer = (androidx.compose.runtime.j) p0;
        androidx.compose.runtime.n_2 skipComposer;
        // Same skip rule as the other content lambdas: low two bits of p1 equal to 2 plus B()
        // returning true leads to R() only.
        if ((((Number) p1).intValue() & 3) == 2 && (skipComposer = (androidx.compose.runtime.n_2) composer).B()) {
            skipComposer.R();
        } else {
            float bottomPadding = 8;
            androidx.compose.ui.s_2 modifier = androidx.compose.foundation.layout.b_2.x(androidx.compose.ui.p_2.b, 0.0F, 0.0F,
                    0.0F, bottomPadding, 7);
            androidx.compose.foundation.layout.c0_2 arrangement = androidx.compose.foundation.layout.h_2.b;
            // An empty string gives false here, but MessageContainer is still called with the
            // MessageStatusContent lambda.
            boolean hasText = text.length() > 0;
            androidx.compose.runtime.n_2 composerImpl = (androidx.compose.runtime.n_2) composer;
            composerImpl.X(892846143);
            boolean pending = this.showPending;
            boolean pendingChanged = composerImpl.h(pending);
            boolean failed = this.showFailed;
            // Uses bitwise | rather than ||, so h and g are called for all three inputs on every
            // pass, with no short-circuit after the first change.
            boolean flagsChanged = pendingChanged | composerImpl.h(failed);
            Function0 onClick = this.onClick;
            boolean anyChanged = flagsChanged | composerImpl.g(onClick);
            Object remembered = composerImpl.L();
            if (anyChanged || remembered == androidx.compose.runtime.i_2.a) {
                remembered = new StatusClickAction(pending, failed, onClick);
                composerImpl.i0(remembered);
            }
            Function0 clickAction = (Function0) remembered;
            composerImpl.p(false);
            EmoticonItem emoticon = this.emoticon;
            String label = this.label;
            boolean pendingFlag = this.showPending;
            boolean failedFlag = this.showFailed;
            String text = this.text;
            // The first argument false and arrangement h_2.b set this container apart from
            // MessageBubbleContent, which passes true and h_2.a.
            MessageComponentsKt.MessageContainer(false, arrangement, hasText, modifier, clickAction,
                    androidx.compose.runtime.internal.g_2.d(-1119102821,
                            new MessageStatusContent(pendingFlag, failedFlag, text, emoticon, label), composerImpl),
                    composerImpl, 199734);
        }
        return Unit.INSTANCE;
    }
}
