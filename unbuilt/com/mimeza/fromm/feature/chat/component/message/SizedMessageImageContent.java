/*
 * Wraps a MessageImageContent in a MessageBubble whose padding depends on the font size. The text,
 * style, fallback color, click callback and state are forwarded to the inner content unchanged.
 */
package com.mimeza.fromm.feature.chat.component.message;

import com.mimeza.fromm.core.model.apptheme.FontSize;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SizedMessageImageContent implements Function2 {
    /**
     * Passed to MessageBubble directly; the inner MessageImageContent sees only fallbackColor.
     */
    public final long color;
    public final long fallbackColor;

    public final Function0 onClick;

    public final androidx.compose.runtime.Z_2 state;
    public final FontSize fontSize;
    public final String messageText;
    public final ChatTextStyle style;

    public SizedMessageImageContent(
            FontSize fontSize,
            long color,
            String messageText,
            ChatTextStyle style,
            long fallbackColor,
            Function0<Unit> onClick,
            androidx.compose.runtime.Z_2 state) {
        this.fontSize = fontSize;
        this.color = color;
        this.messageText = messageText;
        this.style = style;
        this.fallbackColor = fallbackColor;
        this.onClick = onClick;
        this.state = state;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        androidx.compose.runtime.j composer = (androidx.compose.runtime.j) p0;
        androidx.compose.runtime.n_2 skipComposer;
        // Skip rule: when the low two bits of p1 equal 2 and B() returns true, only R() runs and
        // no bubble is built.
        if ((((Number) p1).intValue() & 3) == 2 && (skipComposer = (androidx.compose.runtime.n_2) composer).B()) {
            skipComposer.R();
        } else {
            // SMALL gives 20; every other FontSize value gives 22.
            float padding = fontSize == FontSize.SMALL ? 20 : 22;
            Function0 onClick = this.onClick;
            androidx.compose.runtime.Z_2 state = this.state;
            String messageText = this.messageText;
            ChatTextStyle style = this.style;
            long fallbackColor = this.fallbackColor;
            // A new MessageImageContent is built from the current fields on every non-skipped
            // pass. It is handed to g_2.d under a fixed key, and the result becomes
            // MessageBubble's content.
            androidx.compose.runtime.internal.a_2 content = androidx.compose.runtime.internal.g_2.d(90024057,
                    new MessageImageContent(messageText, style, fallbackColor, onClick, state), composer);
            MessageComponentsKt.MessageBubble(null, padding, color, content, composer, 3072, 1);
        }
        return Unit.INSTANCE;
    }
}
