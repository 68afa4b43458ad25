/*
 * Calls MessageComponentsKt.MessageGroup again with the captured ownership flag, modifier, color,
 * content list and click callback, forwarding the stored changed and default flags.
 */
package com.mimeza.fromm.feature.chat.component.message;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class MessageGroupContent implements Function2 {
    /**
     * Selects a switch branch in invoke, but both branches make the identical MessageGroup call,
     * so the value never changes the output.
     */
    public final int variant;

    public final boolean isMine;
    public final androidx.compose.ui.s_2 modifier;
    public final long color;
    /**
     * Handed to MessageGroup as the same reference; this class neither reads nor copies the list.
     */
    public final List content;
    public final Function0 onClick;
    /**
     * OR-ed with 1 before going through b_2.E, so a stored 6, for example, becomes 7 before
     * conversion. MessageGroup receives the converted result, not the raw field.
     */
    public final int changedFlags;
    /**
     * Passed unchanged as the last MessageGroup argument.
     */
    public final int defaultFlags;

    public MessageGroupContent(
            boolean isMine,
            androidx.compose.ui.s_2 modifier,
            long color,
            List content,
            Function0<Unit> onClick,
            int changedFlags,
            int defaultFlags,
            int variant) {
        this.variant = variant;
        this.isMine = isMine;
        this.modifier = modifier;
        this.color = color;
        this.content = content;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // invoke never reads p1; all flags come from the fields captured at construction.
        switch (this.variant) {
            case 0:
                {
                    androidx.compose.runtime.j composer = (androidx.compose.runtime.j) p0;
                    int updatedFlags = androidx.compose.runtime.b_2.E(changedFlags | 1);
                    MessageComponentsKt.MessageGroup(
                            isMine,
                            this.modifier,
                            color,
                            content,
                            onClick, composer,
                            updatedFlags, defaultFlags);
                    break;
                }
            default:
                {
                    androidx.compose.runtime.j composer = (androidx.compose.runtime.j) p0;
                    int updatedFlags = androidx.compose.runtime.b_2.E(changedFlags | 1);
                    MessageComponentsKt.MessageGroup(
                            isMine,
                            this.modifier,
                            color,
                            content,
                            onClick, composer,
                            updatedFlags, defaultFlags);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
