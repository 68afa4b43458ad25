/*
 * Wraps a message text block in ChatMessageComponents.MessageContainer and picks the container's
 * size value from the stored FontSize. The body is a ChatMessageContent holding text, description,
 * style, lineHeight, onClick, enabled, tag and state with tag 1, passed to g_2.d with a fixed key
 * and the composer.
 */
package com.mimeza.fromm.feature.chat.component.message;

import androidx.compose.runtime.Z_2;
import androidx.compose.runtime.internal.a_2;
import androidx.compose.runtime.internal.g_2;
import androidx.compose.runtime.j;
import androidx.compose.runtime.n_2;
import com.mimeza.fromm.core.model.apptheme.FontSize;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FontSizedMessageLambda implements Function2 {

    public final FontSize fontSize;

    public final long color;

    public final String text;

    public final String description;

    public final MessageStyle style;

    public final long lineHeight;

    public final Function0 onClick;

    public final boolean enabled;

    public final String tag;

    public final Z_2 state;

    public FontSizedMessageLambda(FontSize fontSize, long color, String text, String description, MessageStyle style, long lineHeight, Function0<Unit> onClick, boolean enabled, String tag, Z_2 state) {
        this.fontSize = fontSize;
        this.color = color;
        this.text = text;
        this.description = description;
        this.style = style;
        this.lineHeight = lineHeight;
        this.onClick = onClick;
        this.enabled = enabled;
        this.tag = tag;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object composerArg, Object changedArg) {
        j composer = (j) composerArg;
        n_2 composerImpl;
        // Skip when nothing changed and the composer allows skipping.
        if ((((Number) changedArg).intValue() & 3) == 2 && (composerImpl = (n_2) composer).B()) {
            composerImpl.R();
        } else {
            // Only FontSize.SMALL yields 20. Every other FontSize, and a null fontSize, yields 22,
            // because == compares references and null never matches.
            float size = this.fontSize == FontSize.SMALL ? 20 : 22;
            a_2 content = g_2.d(-466616375, new ChatMessageContent(this.text, this.description, this.style, this.lineHeight, this.onClick, this.enabled, this.tag, this.state, 1), composer);
            // MessageContainer gets null first, then size and color, the wrapped content, the
            // composer, and the literal ints 3072 and 1.
            ChatMessageComponents.MessageContainer(null, size, this.color, content, composer, 3072, 1);
        }
        return Unit.INSTANCE;
    }
}
