/*
 * Builds the composable body that hands an image URL, its content description and two text styles
 * to coil3.network.g_2.h, taking colors from the chat theme. The variant field picks one of three
 * near-identical branches. They differ in which theme text color they read, what fills the sixth
 * color argument, the key given to X and the integer given to StateUpdateAction. In each branch a
 * StateUpdateAction over the shared state is created once and then kept through L/i0, so later
 * invocations reuse that same action object.
 */
package com.mimeza.fromm.feature.chat.component.message;

import com.mimeza.fromm.feature.chat.component.ChatThemeColors;
import com.mimeza.fromm.feature.chat.component.ChatThemeLocals;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import palette.AppColors;
import app.typography.ThemeLocals;

public final class ChatImageContent implements Function2 {
    /**
     * Selects the branch in invoke. Values 0 and 1 read messageTextColor and the LocalColors
     * accent color. Any other value reads alternateMessageTextColor and passes fallbackColor where
     * the accent would go.
     */
    public final int variant;

    /**
     * Used whenever the theme lookup yields no ChatThemeColors or the chosen color field is null.
     * The default branch also passes it as the sixth color argument.
     */
    public final long fallbackColor;

    public final Function0 onClick;

    /**
     * Handed to every StateUpdateAction built in invoke, whatever the variant.
     */
    public final androidx.compose.runtime.Z_2 state;
    public final String url;
    public final String contentDescription;
    public final ChatTextStyle style;

    public ChatImageContent(
            String url,
            String contentDescription,
            ChatTextStyle style,
            long fallbackColor,
            Function0<Unit> onClick,
            androidx.compose.runtime.Z_2 state,
            int variant) {
        this.variant = variant;
        this.url = url;
        this.contentDescription = contentDescription;
        this.style = style;
        this.fallbackColor = fallbackColor;
        this.onClick = onClick;
        this.state = state;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (variant) {
            case 0:
                {
                    androidx.compose.runtime.j composer = (androidx.compose.runtime.j) p0;
                    androidx.compose.runtime.n_2 skipComposer;
                    // Skip rule: when the low two bits of p1 equal 2 and B() on the composer
                    // returns true, only R() is called and g_2.h is not reached. Any other value
                    // in those bits, e.g. 0 or 1, always runs the full body.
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
                        // Both a missing ChatThemeColors and a null messageTextColor fall back to
                        // fallbackColor. For example, a theme that sets only
                        // alternateMessageTextColor still yields fallbackColor in this branch.
                        if (themeColors != null && (themeColor = themeColors.messageTextColor) != null) {
                            messageColor = themeColor.a;
                        } else {
                            messageColor = fallbackColor;
                        }
                        // style.message is passed a second time in the link-style slot, so both
                        // styles share one base and differ only through the color arguments.
                        androidx.compose.ui.text.Q_2 linkStyle = style.message;
                        long accentColor = ((AppColors) composerImpl.k(ThemeLocals.LocalColors)).accentColor();
                        composerImpl.X(326692949);
                        Object remembered = composerImpl.L();
                        // A new action is built only when L() returns the i_2.a object, and is
                        // then stored through i0. Later passes cast and reuse the stored object,
                        // so it keeps the state captured on the first pass.
                        if (remembered == androidx.compose.runtime.i_2.a) {
                            remembered = new StateUpdateAction(state, 8);
                            composerImpl.i0(remembered);
                        }
                        Function0 stateAction = (Function0) remembered;
                        composerImpl.p(false);
                        coil3.network.g_2.h(this.url, contentDescription, messageStyle, messageColor, linkStyle, accentColor,
                                null, 0, 0, onClick, stateAction, composerImpl, 0, 6, 448);
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    androidx.compose.runtime.j composer = (androidx.compose.runtime.j) p0;
                    androidx.compose.runtime.n_2 skipComposer;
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
                        if (themeColors != null && (themeColor = themeColors.messageTextColor) != null) {
                            messageColor = themeColor.a;
                        } else {
                            messageColor = fallbackColor;
                        }
                        androidx.compose.ui.text.Q_2 linkStyle = style.message;
                        long accentColor = ((AppColors) composerImpl.k(ThemeLocals.LocalColors)).accentColor();
                        // Same as branch 0 except for the key passed to X and the integer 15 given
                        // to StateUpdateAction.
                        composerImpl.X(362472142);
                        Object remembered = composerImpl.L();
                        if (remembered == androidx.compose.runtime.i_2.a) {
                            remembered = new StateUpdateAction(state, 15);
                            composerImpl.i0(remembered);
                        }
                        Function0 stateAction = (Function0) remembered;
                        composerImpl.p(false);
                        coil3.network.g_2.h(this.url, contentDescription, messageStyle, messageColor, linkStyle, accentColor,
                                null, 0, 0, onClick, stateAction, composerImpl, 0, 6, 448);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    androidx.compose.runtime.j composer = (androidx.compose.runtime.j) p0;
                    androidx.compose.runtime.n_2 skipComposer;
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
                        // Unlike branches 0 and 1, this branch reads alternateMessageTextColor and
                        // never looks up LocalColors.
                        if (themeColors != null && (themeColor = themeColors.alternateMessageTextColor) != null) {
                            messageColor = themeColor.a;
                        } else {
                            messageColor = fallbackColor;
                        }
                        androidx.compose.ui.text.Q_2 linkStyle = style.message;
                        composerImpl.X(-2030152534);
                        Object remembered = composerImpl.L();
                        if (remembered == androidx.compose.runtime.i_2.a) {
                            remembered = new StateUpdateAction(state, 17);
                            composerImpl.i0(remembered);
                        }
                        Function0 stateAction = (Function0) remembered;
                        composerImpl.p(false);
                        // fallbackColor fills the slot where branches 0 and 1 pass the accent
                        // color. With no theme color set, both color arguments are therefore the
                        // same value.
                        coil3.network.g_2.h(this.url, contentDescription, messageStyle, messageColor, linkStyle, fallbackColor,
                                null, 0, 0, onClick, stateAction, composerImpl, 0, 6, 448);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
