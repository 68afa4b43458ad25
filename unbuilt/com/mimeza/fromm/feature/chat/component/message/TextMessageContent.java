/*
 * Holds all arguments of one ChatMessageComposables.MessageBubble call and replays it when invoked
 * with a Composer. It uses the stored changed flags with bit 0 set and the stored defaults mask,
 * and ignores the changed value passed to invoke.
 */
package com.mimeza.fromm.feature.chat.component.message;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.util.Date;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TextMessageContent implements Function2 {

    public final Modifier modifier;

    public final String text;

    public final Date date;

    public final String caption;

    /**
     * Float forwarded as the fifth argument; no scaling is applied here.
     */
    public final float fontScale;

    public final String label;

    public final long textColor;

    public final long backgroundColor;

    /**
     * Nullable Integer forwarded as is.
     */
    public final Integer iconRes;

    /**
     * Integer forwarded right after iconRes.
     */
    public final int textAlign;

    public final List list;

    public final Function0 onClick;

    public final Function0 onLongClick;

    /**
     * Changed flags of the captured call; invoke sets bit 0, so 8 becomes 9.
     */
    public final int changed;

    public final int defaults;

    public TextMessageContent(Modifier modifier, String text, Date date, String caption, float fontScale, String label, long textColor, long backgroundColor, Integer iconRes, int textAlign, List list, Function0 onClick, Function0 onLongClick, int changed, int defaults) {
        this.modifier = modifier;
        this.text = text;
        this.date = date;
        this.caption = caption;
        this.fontScale = fontScale;
        this.label = label;
        this.textColor = textColor;
        this.backgroundColor = backgroundColor;
        this.iconRes = iconRes;
        this.textAlign = textAlign;
        this.list = list;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is set on the stored flags before b_2.E, whatever value the caller passes in obj2.
        int compilerHash = androidx.compose.runtime.b_2.E(this.changed | 1);
        ChatMessageComposables.MessageBubble(this.modifier, this.text, this.date, this.caption, this.fontScale, this.label, this.textColor, this.backgroundColor, this.iconRes, this.textAlign, this.list, this.onClick, this.onLongClick, composer, compilerHash, this.defaults);
        return Unit.INSTANCE;
    }
}
