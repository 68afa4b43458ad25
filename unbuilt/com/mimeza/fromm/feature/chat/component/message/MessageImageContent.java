/*
 * Composes an image-with-text element. It resolves a text color from the chat theme and calls
 * coil3.network.g_2.h with messageText, no content description, the message style for both text
 * and links, and a remembered StateUpdateAction over the shared state. SizedMessageImageContent
 * creates it as the content of a message bubble.
 */
package com.mimeza.fromm.feature.chat.component.message;

import com.mimeza.fromm.feature.chat.component.ChatThemeColors;
import com.mimeza.fromm.feature.chat.component.ChatThemeLocals;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MessageImageContent implements Function2 {
    public final long fallbackColor;

    public final Function0 onClick;

    public final androidx.compose.runtime.Z_2 state;
    public final String messageText;
    public final ChatTextStyle style;

    public MessageImageContent(
            String messageText,
            ChatTextStyle style,
            long fallbackColor,
            Function0<Unit> onClick,
            androidx.compose.runtime.Z_2 state) {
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
        // Skip rule: when the low two bits of p1 equal 2 and B() returns true, only R() is called.
        if ((((Number) p1).intValue() & 3) == 2 && (skipComposer = (androidx.compose.runtime.n_2) composer).B()) {
            skipComposer.R();
        } else {
            ChatTextStyle style = this.style;
            androidx.compose.ui.text.Q_2 messageStyle = style.message;
            androidx.compose.runtime.x_2 themeLocal = ChatThemeLocals.LocalChatThemeColors;
            androidx.compose.runtime.n_2 composerImpl = (androidx.compose.runtime.n_2) composer;
            ChatThemeColors themeColors = (ChatThemeColors) composerImpl.k(themeLocal);
            androidx.compose.ui.graphics.q_2 themeColor;
            long messageColor;
            // Reads alternateMessageTextColor. A missing theme or a null color falls back to
            // fallbackColor, which then serves as both the text color and the sixth color
            // argument.
            if (themeColors != null && (themeColor = themeColors.alternateMessageTextColor) != null) {
                messageColor = themeColor.a;
            } else {
                messageColor = fallbackColor;
            }
            androidx.compose.ui.text.Q_2 linkStyle = style.message;
            composerImpl.X(-1720788993);
            Object remembered = composerImpl.L();
            // The action is built only when L() yields i_2.a, and is then stored through i0. Later
            // passes reuse it, keeping the state captured the first time.
            if (remembered == androidx.compose.runtime.i_2.a) {
                remembered = new StateUpdateAction(state, 10);
                composerImpl.i0(remembered);
            }
            Function0 stateAction = (Function0) remembered;
            composerImpl.p(false);
            // The second argument is null here, where ChatImageContent passes a content
            // description.
            coil3.network.g_2.h(messageText, null, messageStyle, messageColor, linkStyle, fallbackColor, null, 0, 0,
                    onClick, stateAction, composerImpl, 0, 6, 448);
        }
        return Unit.INSTANCE;
    }
}
