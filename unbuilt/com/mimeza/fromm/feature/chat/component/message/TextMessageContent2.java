/*
 * Holds the full argument list of ChatMessageComponents.MessageCard, twenty-one values from
 * modifier to onDismiss, and makes that call when invoked with a j and an Integer. The constructor
 * only assigns fields. invoke casts the first argument to j, reads and discards the second, and
 * appends the composer and three flag words after the stored values.
 */
package com.mimeza.fromm.feature.chat.component.message;

import androidx.compose.runtime.b_2;
import androidx.compose.runtime.j;
import androidx.compose.ui.s_2;
import com.mimeza.fromm.core.model.apptheme.FontSize;
import app.chat.message.EmoticonItem;
import java.util.Date;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TextMessageContent2 implements Function2 {

    public final s_2 modifier;

    public final String sender;

    public final String text;

    public final Date sentDate;

    public final boolean isMine;

    public final String title;

    public final float maxWidth;

    /**
     * iconResId is a boxed Integer and may be null, unlike the primitive maxWidth, isMine, isRead
     * and isSelected.
     */
    public final Integer iconResId;

    public final String caption;

    public final EmoticonItem emoticon;

    public final List reactions;

    public final boolean isRead;

    public final String userName;

    /**
     * fontSize is passed straight through and is not turned into a size here, unlike
     * FontSizedMessageLambda and SizedMessageLambda, which map SMALL to 20 and every other value
     * to 22.
     */
    public final FontSize fontSize;

    public final long lineHeight;

    public final long color;

    public final boolean isSelected;

    public final Function0 onClick;

    public final Function0 onLongClick;

    public final Function0 onRetry;

    public final Function0 onDismiss;

    public final int changedFlags;

    public final int changedFlags2;

    /**
     * defaultFlags is the one flag word that never passes through b_2.E.
     */
    public final int defaultFlags;

    public TextMessageContent2(s_2 modifier, String sender, String text, Date sentDate, boolean isMine, String title, float maxWidth, Integer iconResId, String caption, EmoticonItem emoticon, List reactions, boolean isRead, String userName, FontSize fontSize, long lineHeight, long color, boolean isSelected, Function0<Unit> onClick, Function0<Unit> onLongClick, Function0<Unit> onRetry, Function0<Unit> onDismiss, int changedFlags, int changedFlags2, int defaultFlags) {
        this.modifier = modifier;
        this.sender = sender;
        this.text = text;
        this.sentDate = sentDate;
        this.isMine = isMine;
        this.title = title;
        this.maxWidth = maxWidth;
        this.iconResId = iconResId;
        this.caption = caption;
        this.emoticon = emoticon;
        this.reactions = reactions;
        this.isRead = isRead;
        this.userName = userName;
        this.fontSize = fontSize;
        this.lineHeight = lineHeight;
        this.color = color;
        this.isSelected = isSelected;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.onRetry = onRetry;
        this.onDismiss = onDismiss;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object composerArg, Object changedArg) {
        j composer = (j) composerArg;
        ((Number) changedArg).intValue();
        // Only changedFlags gets bit 0 set before b_2.E, so 8 becomes 9. changedFlags2 goes
        // through b_2.E unchanged, and defaultFlags bypasses it.
        ChatMessageComponents.MessageCard(this.modifier, this.sender, this.text, this.sentDate, this.isMine, this.title, this.maxWidth, this.iconResId, this.caption, this.emoticon, this.reactions, this.isRead, this.userName, this.fontSize, this.lineHeight, this.color, this.isSelected, this.onClick, this.onLongClick, this.onRetry, this.onDismiss, composer, b_2.E(this.changedFlags | 1), b_2.E(this.changedFlags2), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
