/*
 * Wraps a message body in ChatMessageComponents.MessageBubbleBox and takes its size value from the
 * stored FontSize. The body is a ChatImageContent over text, description, style, lineHeight,
 * onClick and state with tag 2, passed to g_2.d with a fixed key and the composer. It follows the
 * same steps as FontSizedMessageLambda but has no enabled or tag field.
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

public final class SizedMessageLambda implements Function2 {

    public final FontSize fontSize;

    public final long color;

    public final String text;

    public final String description;

    public final MessageStyle style;

    public final long lineHeight;

    public final Function0 onClick;

    public final Z_2 state;

    public SizedMessageLambda(FontSize fontSize, long color, String text, String description, MessageStyle style, long lineHeight, Function0<Unit> onClick, Z_2 state) {
        this.fontSize = fontSize;
        this.color = color;
        this.text = text;
        this.description = description;
        this.style = style;
        this.lineHeight = lineHeight;
        this.onClick = onClick;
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
            // FontSize.SMALL gives 20, and any other value, null included, gives 22.
            float size = this.fontSize == FontSize.SMALL ? 20 : 22;
            a_2 content = g_2.d(1582230757, new ChatImageContent(this.text, this.description, this.style, this.lineHeight, this.onClick, this.state, 2), composer);
            // null goes to the first parameter, and the ints 3072 and 1 are passed as literals
            // after the composer.
            ChatMessageComponents.MessageBubbleBox(null, size, this.color, content, composer, 3072, 1);
        }
        return Unit.INSTANCE;
    }
}
