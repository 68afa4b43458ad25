/*
 * Builds a MessageSurface whose inner content is a SelectableChatMessageContent carrying every
 * field of this object. invoke first checks the skip condition on p1 and the composer. When
 * drawing, it picks the padding from fontSize and reads the surface color from the app colors
 * local. It then hands both to MessageSurface, together with the wrapped inner content.
 */
package com.mimeza.fromm.feature.chat.component.message;

import androidx.compose.runtime.O0_2;
import com.mimeza.fromm.core.model.apptheme.FontSize;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import palette.AppColors;
import app.typography.ThemeLocals;

/**
 * Wraps a selectable chat message in a MessageSurface filled with the app surface color. The
 * padding depends on the font size.
 */
public final class SizedChatMessageContent implements Function2 {
    /**
     * Like every field except fontSize, this is only forwarded to the inner content and never read
     * here.
     */
    public final long fallbackColor;

    public final Function0 onClick;

    public final boolean selected;

    public final androidx.compose.runtime.Z_2 state;
    public final FontSize fontSize;
    public final String url;
    public final String contentDescription;
    public final ChatTextStyle style;
    public final String label;

    /**
     * Fields are stored as given with no null checks, so a null fontSize yields padding 22 rather
     * than failing.
     */
    public SizedChatMessageContent(
            FontSize fontSize,
            String url,
            String contentDescription,
            ChatTextStyle style,
            long fallbackColor,
            Function0<Unit> onClick,
            boolean selected,
            String label,
            androidx.compose.runtime.Z_2 state) {
        this.fontSize = fontSize;
        this.url = url;
        this.contentDescription = contentDescription;
        this.style = style;
        this.fallbackColor = fallbackColor;
        this.onClick = onClick;
        this.selected = selected;
        this.label = label;
        this.state = state;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        androidx.compose.runtime.j composer = (androidx.compose.runtime.j) p0;
        androidx.compose.runtime.n_2 skipComposer;
        // The same skip rule as the other message contents applies here, so p1 = 2 with B()
        // returning true calls R() and draws nothing.
        if ((((Number) p1).intValue() & 3) == 2 && (skipComposer = (androidx.compose.runtime.n_2) composer).B()) {
            skipComposer.R();
        } else {
            // FontSize.SMALL gives 20. Every other value, null included, gives 22.
            float padding = fontSize == FontSize.SMALL ? 20 : 22;
            O0_2 colorsLocal = ThemeLocals.LocalColors;
            // The surface color is read from the local on each drawing pass and is not kept in a
            // field.
            long surfaceColor = ((AppColors) ((androidx.compose.runtime.n_2) composer).k(colorsLocal)).surfaceColor();
            // These locals feed the inner content, which g_2.d wraps with a fixed key and the
            // composer before it reaches MessageSurface. The leading null and the trailing 3072
            // and 1 never change between calls.
            androidx.compose.runtime.Z_2 state = this.state;
            String url = this.url;
            String contentDescription = this.contentDescription;
            ChatTextStyle style = this.style;
            long fallbackColor = this.fallbackColor;
            Function0 onClick = this.onClick;
            boolean selected = this.selected;
            String label = this.label;
            // Every field is passed unchanged to SelectableChatMessageContent as variant 0.
            MessageComponentsKt.MessageSurface(null, padding, surfaceColor,
                    androidx.compose.runtime.internal.g_2.d(-1207405575,
                            new SelectableChatMessageContent(url, contentDescription, style, fallbackColor, onClick, selected,
                                    label, state, 0),
                            composer),
                    composer, 3072, 1);
        }
        // Unit is returned on both the skip path and the drawing path.
        return Unit.INSTANCE;
    }
}
