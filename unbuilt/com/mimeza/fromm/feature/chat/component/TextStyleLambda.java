/*
 * Replays one of three composables, chosen by kind, from object slots, a long value and a
 * composer. Each constructor fixes its kind and fills the slots in its own way, and invoke casts
 * them back. Kind 0 feeds TranslateButton, kind 1 feeds ProfileComponents.drawHighlightedText, and
 * any other kind feeds MediaItemFooter. Every branch derives its flags from the constant 1.
 */
package com.mimeza.fromm.feature.chat.component;

import androidx.compose.ui.text.Q_2;
import kotlin.Unit;
import com.mimeza.fromm.feature.fan.profile.component.ProfileComponents;
import com.mimeza.fromm.feature.mediabox.component.MediaBoxItemsKt;
import functions.Function0;
import functions.Function2;

import java.util.Date;

public final class TextStyleLambda implements Function2 {

    public final Object modifier;

    public final Object onClick;

    public final int kind;

    public final long time;

    public final Object style;

    /**
     * Kind 0 layout: modifier holds the s_2, style holds the Q_2, and onClick holds the Function0.
     */
    public TextStyleLambda(androidx.compose.ui.s_2 modifier, Q_2 style, long time, Function0 onClick, int changed) {
        super();
        this.kind = 0;
        this.modifier = modifier;
        this.style = style;
        this.time = time;
        this.onClick = onClick;
    }

    /**
     * Kind 1 layout: avatarUrl goes to style, displayName to onClick and the modifier to modifier,
     * so two Strings sit in slots whose names suggest other types.
     */
    public TextStyleLambda(String avatarUrl, String displayName, long formmId, androidx.compose.ui.s_2 modifier, int changed) {
        super();
        this.kind = 1;
        this.style = avatarUrl;
        this.onClick = displayName;
        this.time = formmId;
        this.modifier = modifier;
    }

    /**
     * Kind 2 layout: text goes to modifier, the Date to style and the Function0 to onClick. This
     * is the only constructor that stores a Date.
     */
    public TextStyleLambda(String text, long timestamp, Date example, Function0 modifier, int changed) {
        super();
        this.kind = 2;
        this.modifier = text;
        this.time = timestamp;
        this.style = example;
        this.onClick = modifier;
    }

    /**
     * Each case casts the slots to match the layout its constructor wrote. time passes through
     * unchanged in every case: it is the third argument for kinds 0 and 1 and the second for the
     * default case.
     */
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0: {
                androidx.compose.ui.s_2 s_2 = (androidx.compose.ui.s_2) this.modifier;
                Q_2 q_2 = (Q_2) this.style;
                Function0 function0 = (Function0) this.onClick;
                androidx.compose.runtime.j composer = (androidx.compose.runtime.j) p1;
                ((Integer) p2).intValue();
                int changed = androidx.compose.runtime.b_2.E(1);
                ChatComponentsKt.TranslateButton(s_2, q_2, this.time, function0, composer, changed);
                break;
            }
            case 1: {
                String str = (String) this.style;
                String str2 = (String) this.onClick;
                androidx.compose.ui.s_2 s_2 = (androidx.compose.ui.s_2) this.modifier;
                androidx.compose.runtime.j composer = (androidx.compose.runtime.j) p1;
                ((Integer) p2).intValue();
                int changed = androidx.compose.runtime.b_2.E(1);
                ProfileComponents.drawHighlightedText(str, str2, this.time, s_2, composer, changed);
                break;
            }
            // Kind 2 lands here, and so does any kind other than 0 or 1.
            default: {
                String str = (String) this.modifier;
                Date date = (Date) this.style;
                Function0 function0 = (Function0) this.onClick;
                androidx.compose.runtime.j composer = (androidx.compose.runtime.j) p1;
                ((Integer) p2).intValue();
                int changed = androidx.compose.runtime.b_2.E(1);
                MediaBoxItemsKt.MediaItemFooter(str, this.time, date, function0, composer, changed);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
