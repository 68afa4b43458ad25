/*
 * Defers one of three composable calls, chosen by kind, which each constructor fixes: 0 calls
 * ChatMessageComponents.DateText, 1 calls ChatMessageComponents.VideoPreview and 2 calls
 * InAppWebComposables.VideoThumbnail. The fields date and payload are typed Object and hold
 * different things for each kind. invoke casts them back to the types that constructor accepted.
 */
package com.mimeza.fromm.feature.chat.component.message;

import androidx.compose.runtime.b_2;
import androidx.compose.runtime.j;
import androidx.compose.ui.s_2;
import androidx.compose.ui.text.Q_2;
import com.mimeza.fromm.feature.inappweb.component.InAppWebComposables;
import java.util.Date;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MessageComposableLambda implements Function2 {

    public final int kind;

    public final s_2 modifier;

    /**
     * date holds a Date for kind 0 and a String for kind 1. For kind 2 it holds any Object and is
     * passed on uncast.
     */
    public final Object date;

    public final long timestamp;

    /**
     * payload holds a Q_2 for kind 0, a String for kind 1 and a Function0 for kind 2.
     */
    public final Object payload;

    public final int changedFlags;

    /**
     * Fixes kind at 1; invoke later passes the two String arguments to VideoPreview in the text
     * and caption positions.
     */
    public MessageComposableLambda(s_2 modifier, String date, long timestamp, String payload, int ignoredFlags, int changedFlags) {
        this.kind = 1;
        this.modifier = modifier;
        this.date = date;
        this.timestamp = timestamp;
        this.payload = payload;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0: {
                Date sentDate = (Date) this.date;
                Q_2 style = (Q_2) payload;
                j composer = (j) composerArg;
                ((Number) changedArg).intValue();
                // Bit 0 is set before b_2.E, so a changedFlags of 4 becomes 5 and 5 stays 5.
                int flags = b_2.E(changedFlags | 1);
                ChatMessageComponents.DateText(modifier, sentDate, timestamp, style, composer, flags);
                break;
            }
            case 1: {
                String text = (String) this.date;
                String caption = (String) payload;
                j composer = (j) composerArg;
                ((Number) changedArg).intValue();
                // Unlike kinds 0 and 2, kind 1 gives b_2.E the constant 1 and passes changedFlags
                // unchanged as a separate final argument.
                int flags = b_2.E(1);
                ChatMessageComponents.VideoPreview(modifier, text, timestamp, caption, composer, flags, changedFlags);
                break;
            }
            default: {
                Function0 onClick = (Function0) payload;
                j composer = (j) composerArg;
                ((Number) changedArg).intValue();
                int flags = b_2.E(changedFlags | 1);
                InAppWebComposables.VideoThumbnail(this.date, timestamp, onClick, modifier, composer, flags);
                break;
            }
        }
        return Unit.INSTANCE;
    }

    public MessageComposableLambda(s_2 modifier, Date date, long timestamp, Q_2 style, int changedFlags) {
        this.kind = 0;
        this.modifier = modifier;
        this.date = date;
        this.timestamp = timestamp;
        this.payload = style;
        this.changedFlags = changedFlags;
    }

    public MessageComposableLambda(Object date, long timestamp, Function0 onClick, s_2 modifier, int changedFlags) {
        this.kind = 2;
        this.date = date;
        this.timestamp = timestamp;
        this.payload = onClick;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }
}
