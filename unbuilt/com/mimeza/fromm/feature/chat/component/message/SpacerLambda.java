/*
 * Makes a call to ChatMessageComponents.MessageContainer when kind is 0, or to
 * ChatMessageComponents.MessageBubbleBox for any other kind, with a stored modifier, float, long
 * and a_2 content. Both branches build the same flag word and pass changedFlags as the last
 * argument.
 */
package com.mimeza.fromm.feature.chat.component.message;

import androidx.compose.runtime.b_2;
import androidx.compose.runtime.internal.a_2;
import androidx.compose.runtime.j;
import androidx.compose.ui.s_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SpacerLambda implements Function2 {

    public final int kind;

    public final s_2 modifier;

    public final float widthDp;

    public final long duration;

    public final a_2 content;

    public final int changedFlags;

    /**
     * kind is supplied by the caller, so any int other than 0 selects MessageBubbleBox.
     */
    public SpacerLambda(s_2 modifier, float widthDp, long duration, a_2 content, int ignoredFlags, int changedFlags, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.widthDp = widthDp;
        this.duration = duration;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0: {
                j composer = (j) composerArg;
                ((Number) changedArg).intValue();
                // 3073 is 3072 with bit 0 set. FontSizedMessageLambda and SizedMessageLambda pass
                // 3072 raw to these same two functions, while here the value goes through b_2.E
                // first.
                int flags = b_2.E(3073);
                ChatMessageComponents.MessageContainer(modifier, widthDp, duration, content, composer, flags, this.changedFlags);
                return Unit.INSTANCE;
            }
            default: {
                j composer = (j) composerArg;
                ((Number) changedArg).intValue();
                int flags = b_2.E(3073);
                ChatMessageComponents.MessageBubbleBox(modifier, widthDp, duration, content, composer, flags, this.changedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
