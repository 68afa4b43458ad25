/*
 * Renders one of four pieces of content into a Compose composition, chosen by index; the stored
 * selected flag picks between paired drawable resources or colors. invoke receives a Composer and
 * a changed-flags int, and as in IconContent, a masked value of 2 with B() true leads to R() and
 * no output. Index 0 passes an image to g_2.b, index 1 emits a string resource as text, index 2
 * draws a tinted icon, and any other index draws a fixed-tinted icon through UiHelpers.TintedIcon.
 */
package com.mimeza.fromm.feature.fan.profile.component;

import androidx.compose.foundation.layout.V_2;
import androidx.compose.material3.p0_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.O0_2;
import androidx.compose.ui.text.Q_2;
import palette.AppColors;
import app.ui.helpers.UiHelpers;
import images.ImagePainter;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.typography.AppTypography;
import app.typography.ThemeLocals;

public final class OptionContent implements Function2 {
    /**
     * Fixed per instance; any value other than 0, 1 and 2 reaches the default branch.
     */
    public final int index;
    /**
     * Captured once at construction, so the output for a different selection state needs a new
     * instance.
     */
    public final boolean selected;

    public OptionContent(boolean selected, int index) {
        this.index = index;
        this.selected = selected;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        switch (this.index) {
            case 0: {
                // Skip the content when inputs are unchanged and the composer allows skipping
                if ((((Number) obj2).intValue() & 3) == 2 && ((ComposerImpl) composer).B()) {
                    ((ComposerImpl) composer).R();
                } else {
                    // Selected shows resource 2131231119 and unselected shows 2131231122, with the
                    // same option label and modifier.
                    androidx.compose.foundation.g_2.b(UiHelpers.loadPainter(this.selected ? 2131231119 : 2131231122, 0, composer), "option",
                            V_2.j(androidx.compose.ui.p_2.b, 24), null, null, 0.0F, null, composer, 432, 120);
                }
                // As in IconContent, every branch returns Unit.INSTANCE whether or not anything
                // was emitted.
                return Unit.INSTANCE;
            }
            case 1: {
                if ((((Number) obj2).intValue() & 3) == 2 && ((ComposerImpl) composer).B()) {
                    ((ComposerImpl) composer).R();
                } else {
                    // The label is obtained by passing string resource id 2131952732 and the
                    // composer to g_2.L.
                    String label = coil3.network.g_2.L(2131952732, composer);
                    long textColor;
                    // When selected, the theme text color is used as is; when unselected, 0.32 and
                    // that same color are passed to q_2.c.
                    if (this.selected) {
                        ComposerImpl composerImpl = (ComposerImpl) composer;
                        composerImpl.X(-1102009324);
                        textColor = ((AppColors) composerImpl.k(ThemeLocals.LocalColors)).getTextColor();
                        composerImpl.p(false);
                    } else {
                        ComposerImpl composerImpl = (ComposerImpl) composer;
                        composerImpl.X(-1102006227);
                        textColor = androidx.compose.ui.graphics.q_2.c(0.32F, ((AppColors) composerImpl.k(ThemeLocals.LocalColors)).getTextColor());
                        composerImpl.p(false);
                    }
                    O0_2 typographyLocal = ThemeLocals.LocalTypography;
                    Q_2 textStyle = ((AppTypography) ((ComposerImpl) composer).k(typographyLocal)).body2Medium;
                    // The style is body2Medium from the AppTypography provided through
                    // ThemeLocals.LocalTypography, so only the color varies with selection.
                    p0_2.b(label, V_2.p(androidx.compose.ui.p_2.b, null, 3), textColor, 0L, null, null, null, 0L, null,
                            new androidx.compose.ui.text.style.j(3), 0L, 0, false, 0, 0, null, textStyle, composer, 48, 0, 65016);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                if ((((Number) obj2).intValue() & 3) == 2 && ((ComposerImpl) composer).B()) {
                    ((ComposerImpl) composer).R();
                } else {
                    boolean selected = this.selected;
                    // Both the drawable and the tint follow selected: 2131231325 when selected and
                    // 2131231324 otherwise.
                    ImagePainter painter = UiHelpers.loadPainter(selected ? 2131231325 : 2131231324, 0, composer);
                    ComposerImpl composerImpl;
                    long tint;
                    if (selected) {
                        composerImpl = (ComposerImpl) composer;
                        composerImpl.X(1551834100);
                        tint = ((AppColors) composerImpl.k(ThemeLocals.LocalColors)).getSelectedIconColor();
                    } else {
                        composerImpl = (ComposerImpl) composer;
                        composerImpl.X(1551834832);
                        // The unselected tint is read from the leadingIcon state of AppColors,
                        // taking field a of the q_2 value that state holds.
                        tint = ((androidx.compose.ui.graphics.q_2) ((AppColors) composerImpl.k(ThemeLocals.LocalColors)).leadingIcon.getValue()).a;
                    }
                    // This single p(false) call sits after the if and serves both branches,
                    // whereas each branch in case 1 makes its own call.
                    composerImpl.p(false);
                    androidx.compose.material3.x_2.a(painter, "Radio button", V_2.j(androidx.compose.ui.p_2.b, 24), tint,
                            composer, 432, 0);
                }
                return Unit.INSTANCE;
            }
            default: {
                if ((((Number) obj2).intValue() & 3) == 2 && ((ComposerImpl) composer).B()) {
                    ((ComposerImpl) composer).R();
                } else {
                    float size = 24;
                    androidx.compose.ui.s_2 modifier = V_2.j(androidx.compose.ui.p_2.b, size);
                    // Selected uses resource 2131231071 and unselected uses 2131231070; the tint
                    // is the fixed q_2.d in both cases.
                    int iconRes = this.selected ? 2131231071 : 2131231070;
                    UiHelpers.TintedIcon(androidx.compose.ui.graphics.q_2.d, iconRes, modifier, null, composer, 390, 8);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
