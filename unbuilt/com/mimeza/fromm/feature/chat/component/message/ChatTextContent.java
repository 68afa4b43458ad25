/*
 * Renders a label below a message, unless the composer lets the call be skipped. invoke casts p0
 * to the composer and reads the low two bits of p1 to choose between skipping and drawing. When
 * drawing, it builds a top-padded modifier, looks up the label text, and resolves a color from the
 * chat theme local, falling back to the app colors local. It then passes everything to p0_2.b. The
 * only state is the style and the variant, both fixed at construction.
 */
package com.mimeza.fromm.feature.chat.component.message;

import com.mimeza.fromm.feature.chat.component.ChatThemeColors;
import com.mimeza.fromm.feature.chat.component.ChatThemeLocals;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import palette.AppColors;
import app.typography.ThemeLocals;

/**
 * Draws the translation label under a message. Both variants give the same output and differ only
 * in the key passed to X.
 */
public final class ChatTextContent implements Function2 {
    /**
     * There is no range check, so 0 picks the first branch while 1, 5 or -1 all pick the default
     * branch.
     */
    public final int variant;
    /**
     * Only its translate style is read, and the message style is never used here.
     */
    public final ChatTextStyle style;

    /**
     * Both arguments are stored as given with no null check, so a null style fails only when a
     * drawing pass reads style.translate.
     */
    public ChatTextContent(
            ChatTextStyle style,
            int variant) {
        this.variant = variant;
        this.style = style;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // Any variant other than 0 takes the default branch.
        switch (this.variant) {
            case 0:
                {
                    androidx.compose.runtime.j composer = (androidx.compose.runtime.j) p0;
                    androidx.compose.runtime.n_2 skipComposer;
                    // When the low two bits of p1 are 2 and B() returns true, R() is called and
                    // nothing is drawn. For example, p1 = 6 gives 6 & 3 = 2, so B() decides, while
                    // p1 = 7 gives 3 and always draws.
                    if ((((Number) p1).intValue() & 3) == 2 && (skipComposer = (androidx.compose.runtime.n_2) composer).B()) {
                        skipComposer.R();
                    } else {
                        // 8 units of top padding separate the label from the content above it.
                        // Only the top edge gets padding.
                        float topPadding = 8;
                        androidx.compose.ui.s_2 modifier = androidx.compose.foundation.layout.b_2.x(androidx.compose.ui.p_2.b,
                                0.0F, topPadding, 0.0F, 0.0F, 13);
                        // The label text is fetched through L with a fixed int and the composer on
                        // every drawing pass, and it is not stored in a field.
                        String label = coil3.network.g_2.L(2131952035, composer);
                        androidx.compose.ui.text.Q_2 translateStyle = this.style.translate;
                        androidx.compose.runtime.x_2 themeLocal = ChatThemeLocals.LocalChatThemeColors;
                        androidx.compose.runtime.n_2 composerImpl = (androidx.compose.runtime.n_2) composer;
                        // This returns null when no chat theme colors are provided, and the null
                        // check below covers that case.
                        ChatThemeColors themeColors = (ChatThemeColors) composerImpl.k(themeLocal);
                        androidx.compose.ui.graphics.q_2 labelColor;
                        // When there are no chat theme colors, or translateLabelColor is null, the
                        // label takes the app's subtleTextColor instead.
                        if (themeColors != null) {
                            labelColor = themeColors.translateLabelColor;
                        } else {
                            labelColor = null;
                        }
                        // The app colors local is read inside this X / p(false) pair, and only
                        // when no label color is set.
                        composerImpl.X(326709929);
                        // If theme colors are present but translateLabelColor is null, labelColor
                        // is null and subtleTextColor is read. If translateLabelColor is set, its
                        // field a is used and the app colors local is not read at all.
                        long color = labelColor == null
                                ? ((AppColors) composerImpl.k(ThemeLocals.LocalColors)).subtleTextColor()
                                : labelColor.a;
                        composerImpl.p(false);
                        // The label is styled with style.translate, not style.message.
                        androidx.compose.material3.p0_2.b(label, modifier, color, 0L, null, null, null, 0L, null, null, 0L, 0,
                                false, 0, 0, null, translateStyle, composerImpl, 48, 0, 65528);
                    }
                    return Unit.INSTANCE;
                }
            // This branch repeats case 0 step for step, and only the key passed to X differs, so
            // any change made to case 0 must be made here too.
            default:
                {
                    androidx.compose.runtime.j composer = (androidx.compose.runtime.j) p0;
                    androidx.compose.runtime.n_2 skipComposer;
                    if ((((Number) p1).intValue() & 3) == 2 && (skipComposer = (androidx.compose.runtime.n_2) composer).B()) {
                        skipComposer.R();
                    } else {
                        float topPadding = 8;
                        androidx.compose.ui.s_2 modifier = androidx.compose.foundation.layout.b_2.x(androidx.compose.ui.p_2.b,
                                0.0F, topPadding, 0.0F, 0.0F, 13);
                        String label = coil3.network.g_2.L(2131952035, composer);
                        androidx.compose.ui.text.Q_2 translateStyle = this.style.translate;
                        androidx.compose.runtime.x_2 themeLocal = ChatThemeLocals.LocalChatThemeColors;
                        androidx.compose.runtime.n_2 composerImpl = (androidx.compose.runtime.n_2) composer;
                        ChatThemeColors themeColors = (ChatThemeColors) composerImpl.k(themeLocal);
                        androidx.compose.ui.graphics.q_2 labelColor;
                        if (themeColors != null) {
                            labelColor = themeColors.translateLabelColor;
                        } else {
                            labelColor = null;
                        }
                        composerImpl.X(362489122);
                        long color = labelColor == null
                                ? ((AppColors) composerImpl.k(ThemeLocals.LocalColors)).subtleTextColor()
                                : labelColor.a;
                        composerImpl.p(false);
                        // Only label, modifier, color and translateStyle carry values from this
                        // object, and every other argument, including the trailing 48, 0, 65528,
                        // matches case 0.
                        androidx.compose.material3.p0_2.b(label, modifier, color, 0L, null, null, null, 0L, null, null, 0L, 0,
                                false, 0, 0, null, translateStyle, composerImpl, 48, 0, 65528);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
