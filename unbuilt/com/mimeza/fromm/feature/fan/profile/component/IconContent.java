/*
 * Six shared instances of one Function2 class, each picked by index, emit an icon into a Compose
 * composition. invoke receives a Composer and an int of changed flags. When the low two bits of
 * that int equal 2 and the composer's B() check returns true, it calls R() and draws nothing.
 * Otherwise it loads a drawable through UiHelpers.loadPainter and passes it to x_2.a, together
 * with a label, a modifier built from the value 24, and a tint. Some tints are read from the
 * theme's AppColors and others are the fixed q_2.d.
 */
package com.mimeza.fromm.feature.fan.profile.component;

import androidx.compose.foundation.layout.V_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.O0_2;
import palette.AppColors;
import app.ui.helpers.UiHelpers;
import images.ImagePainter;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.typography.ThemeLocals;

public final class IconContent implements Function2 {
    /**
     * Instances 0 to 5 map to the switch cases; case 4 is a separate branch, and any index above 4
     * falls to the default branch reached by backButtonIcon.
     */
    public static final IconContent exportIcon = new IconContent(0);
    public static final IconContent closeIcon = new IconContent(1);
    public static final IconContent backIcon = new IconContent(2);
    public static final IconContent backArrowIcon = new IconContent(3);
    public static final IconContent closeButtonIcon = new IconContent(4);
    public static final IconContent backButtonIcon = new IconContent(5);
    /**
     * Set at construction and never changed, it alone decides which icon invoke emits.
     */
    public final int index;

    public IconContent(int i) {
        this.index = i;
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
                    // The tint comes from the AppColors instance provided through
                    // ThemeLocals.LocalColors, so it follows whatever colors the surrounding theme
                    // supplies.
                    ImagePainter painter = UiHelpers.loadPainter(2131231168, 0, composer);
                    androidx.compose.ui.s_2 modifier = V_2.j(androidx.compose.ui.p_2.b, 24);
                    O0_2 colorsLocal = ThemeLocals.LocalColors;
                    androidx.compose.material3.x_2.a(painter, "export", modifier,
                            ((AppColors) ((ComposerImpl) composer).k(colorsLocal)).getActionIconColor(), composer, 432, 0);
                }
                // Every branch returns Unit.INSTANCE whether or not it drew, because the Function2
                // contract requires a return value.
                return Unit.INSTANCE;
            }
            case 1: {
                // This is the same gate as case 0: a masked value of 2 combined with B() returning
                // true leads to R() and no drawing.
                if ((((Number) obj2).intValue() & 3) == 2 && ((ComposerImpl) composer).B()) {
                    ((ComposerImpl) composer).R();
                } else {
                    float size = 24;
                    androidx.compose.ui.s_2 modifier = V_2.k(androidx.compose.ui.p_2.b, size, size);
                    // The close and back-arrow cases use the fixed color q_2.d instead of a theme
                    // color, and pass 3504 where the theme-tinted cases pass 432.
                    androidx.compose.material3.x_2.a(UiHelpers.loadPainter(2131231114, 0, composer), "Close", modifier,
                            androidx.compose.ui.graphics.q_2.d, composer, 3504, 0);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                if ((((Number) obj2).intValue() & 3) == 2 && ((ComposerImpl) composer).B()) {
                    ((ComposerImpl) composer).R();
                } else {
                    float size = 24;
                    androidx.compose.ui.s_2 modifier = V_2.k(androidx.compose.ui.p_2.b, size, size);
                    // Uses the same resource, 2131231116, as case 3, but passes a null label and
                    // the theme's navigation tint, whereas case 3 labels it Back and uses a fixed
                    // tint.
                    ImagePainter painter = UiHelpers.loadPainter(2131231116, 0, composer);
                    O0_2 colorsLocal = ThemeLocals.LocalColors;
                    androidx.compose.material3.x_2.a(painter, null, modifier,
                            ((AppColors) ((ComposerImpl) composer).k(colorsLocal)).getNavigationIconColor(), composer, 432, 0);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                if ((((Number) obj2).intValue() & 3) == 2 && ((ComposerImpl) composer).B()) {
                    ((ComposerImpl) composer).R();
                } else {
                    float size = 24;
                    androidx.compose.ui.s_2 modifier = V_2.k(androidx.compose.ui.p_2.b, size, size);
                    androidx.compose.material3.x_2.a(UiHelpers.loadPainter(2131231116, 0, composer), "Back", modifier,
                            androidx.compose.ui.graphics.q_2.d, composer, 3504, 0);
                }
                return Unit.INSTANCE;
            }
            // Draws exactly what case 1 draws; closeButtonIcon, which MixedLambdas wraps, is the
            // instance that selects this case.
            case 4: {
                if ((((Number) obj2).intValue() & 3) == 2 && ((ComposerImpl) composer).B()) {
                    ((ComposerImpl) composer).R();
                } else {
                    float size = 24;
                    androidx.compose.ui.s_2 modifier = V_2.k(androidx.compose.ui.p_2.b, size, size);
                    androidx.compose.material3.x_2.a(UiHelpers.loadPainter(2131231114, 0, composer), "Close", modifier,
                            androidx.compose.ui.graphics.q_2.d, composer, 3504, 0);
                }
                return Unit.INSTANCE;
            }
            default: {
                if ((((Number) obj2).intValue() & 3) == 2 && ((ComposerImpl) composer).B()) {
                    ((ComposerImpl) composer).R();
                } else {
                    // Reached by backButtonIcon and by any index above 4. It loads a different
                    // resource from cases 2 and 3, labels it back and tints it with the theme's
                    // navigation color.
                    ImagePainter painter = UiHelpers.loadPainter(2131231088, 0, composer);
                    O0_2 colorsLocal = ThemeLocals.LocalColors;
                    long tint = ((AppColors) ((ComposerImpl) composer).k(colorsLocal)).getNavigationIconColor();
                    float size = 24;
                    androidx.compose.material3.x_2.a(painter, "back", V_2.k(androidx.compose.ui.p_2.b, size, size), tint,
                            composer, 432, 0);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
