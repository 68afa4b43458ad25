/*
 * Chooses what a message row shows from its send status: a pending label, a failure label, or the
 * message text with its emoticon and label. Exactly one branch runs per non-skipped pass, and each
 * branch sits between its own X key and a p(false) call.
 */
package com.mimeza.fromm.feature.chat.component.message;

import com.mimeza.fromm.feature.chat.R;
import app.chat.message.EmoticonItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MessageStatusContent implements Function2 {
    public final boolean showPending;
    public final boolean showFailed;

    public final String text;
    public final EmoticonItem emoticon;
    public final String label;

    public MessageStatusContent(
            boolean showPending,
            boolean showFailed,
            String text,
            EmoticonItem emoticon,
            String label) {
        this.showPending = showPending;
        this.showFailed = showFailed;
        this.text = text;
        this.emoticon = emoticon;
        this.label = label;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        androidx.compose.runtime.j composer = (androidx.compose.runtime.j) p0;
        androidx.compose.runtime.n_2 skipComposer;
        if ((((Number) p1).intValue() & 3) == 2 && (skipComposer = (androidx.compose.runtime.n_2) composer).B()) {
            skipComposer.R();
        } else if (showPending == true) {
            androidx.compose.runtime.n_2 composerImpl = (androidx.compose.runtime.n_2) composer;
            composerImpl.X(-902209658);
            MessageComponentsKt.StatusText(
                    0, composerImpl, null, coil3.network.g_2.L(R.string.communities_status_pending, composerImpl));
            composerImpl.p(false);
        } else if (showFailed == true) {
            androidx.compose.runtime.n_2 composerImpl = (androidx.compose.runtime.n_2) composer;
            composerImpl.X(-901991077);
            MessageComponentsKt.StatusText(
                    0, composerImpl, null, coil3.network.g_2.L(R.string.communities_message_failed, composerImpl));
            composerImpl.p(false);
        } else {
            androidx.compose.runtime.n_2 composerImpl = (androidx.compose.runtime.n_2) composer;
            composerImpl.X(-901831489);
            // Passes false where MessageTextContent passes its expanded field. Unlike
            // MessageTextContent, it calls MessageText even when the text is empty and there is no
            // emoticon.
            MessageComponentsKt.MessageText(
                    text,
                    null, emoticon, false,
                    label,
                    composerImpl, 0, 10);
            composerImpl.p(false);
        }
        return Unit.INSTANCE;
    }
}
