/*
 * Composable callback that draws a card from a modifier, a rounded shape, padding and colours, and
 * puts a CardContentLambda built from the captured fields inside it. invoke takes the composer
 * first and a change mask second, and when the mask and the composer allow it, the whole group is
 * skipped instead of drawn.
 */
package app.chat.ui;

import androidx.compose.foundation.layout.V_2;
import androidx.compose.material3.l_2;
import androidx.compose.material3.m_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.p_2;

import palette.AppColors;
import app.typography.ThemeLocals;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import shape.RoundedShape;
import shape.RoundedShapes;

public final class EmoticonDialog implements Function2 {
    public final androidx.compose.runtime.internal.a_2 content;    // Composable content of the card
    public final String roomId;
    public final String label;
    public final boolean enabled;
    public final Function0 onClose;
    public final Function0 onConfirm;

    public EmoticonDialog(
            androidx.compose.runtime.internal.a_2 content,
            String roomId,
            String label,
            boolean enabled,
            Function0 onClose,
            Function0 onConfirm
    ) {
        this.content = content;
        this.roomId = roomId;
        this.label = label;
        this.enabled = enabled;
        this.onClose = onClose;
        this.onConfirm = onConfirm;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // p1 must be a ComposerImpl at runtime, because it is cast to that type both for the
        // skipping check and for each consume call below.
        Composer $composer = (Composer) p1;
        // Skip recomposition when nothing changed
        if ((((Number) p2).intValue() & 3) == 2 && ((ComposerImpl) $composer).getSkipping()) {
            ((ComposerImpl) $composer).skipToGroupEnd();
        } else {
            Modifier modifier = V_2.m(p_2.b, (float) 280);
            RoundedShape shape = RoundedShapes.of(12);
            androidx.compose.material3.h_2 contentPadding = androidx.compose.material3.f_2.k(4, 62);
            // Default container colours are read through a value consumed from the composer. Then
            // only the first colour is replaced with the theme's cardBackground, while b, c and d
            // are passed back unchanged.
            androidx.compose.material3.g_2 containerColors = androidx.compose.material3.f_2.n((l_2) ((ComposerImpl) $composer).consume(m_2.a));
            long containerColor = ((AppColors) ((ComposerImpl) $composer).consume(ThemeLocals.LocalColors)).cardBackground();
            androidx.compose.material3.g_2 colors = containerColors.a(containerColor, containerColors.b, containerColors.c, containerColors.d);
            Function0 onClose = this.onClose;
            Function0 onConfirm = this.onConfirm;
            androidx.compose.runtime.internal.a_2 content = this.content;
            String roomId = this.roomId;
            String label = this.label;
            boolean enabled = this.enabled;
            // The card body is a CardContentLambda given all six captured fields, wrapped through
            // g_2.d with the composer; the null argument and the two trailing ints are passed as
            // fixed values.
            androidx.compose.material3.f_2.b(modifier, shape, colors, contentPadding, null,
                    androidx.compose.runtime.internal.g_2.d(-2132440846, new CardContentLambda(content, roomId, label, enabled, onClose, onConfirm), $composer),
                    $composer, 196614, 16);
        }
        return Unit.INSTANCE;
    }
}
