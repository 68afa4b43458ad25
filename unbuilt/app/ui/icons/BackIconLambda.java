/*
 * Builds an icon call to x_2.a from a painter loaded through UiHelpers.painterResource from a
 * fixed drawable, the description "back", a Modifier made from p_2.b and 24, and a tint read from
 * the theme. The kind field picks one of two branches that differ only in how that Modifier is
 * made. Two shared instances exist: INSTANCE_BACK with kind 0 and INSTANCE_CLOSE with kind 1.
 */
package app.ui.icons;

import app.ui.helpers.UiHelpers;

import androidx.compose.foundation.layout.V_2;
import androidx.compose.material3.x_2;
import androidx.compose.runtime.O0_2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.p_2;
import androidx.compose.ui.Modifier;

import app.core.Unit;
import app.graphics.Painter;
import palette.AppColors;
import app.typography.ThemeLocals;

import app.functions.Function2;

public final class BackIconLambda implements Function2 {
    public static final BackIconLambda INSTANCE_BACK;
    public static final BackIconLambda INSTANCE_CLOSE;
    public final int kind;

    public BackIconLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (kind) {
            default: {
                Composer p0X = (Composer) p0;
                // Early exit: when the low two bits of the second argument equal 2 (for example 6
                // & 3 = 2) and the composer's B() returns true, R() is called and x_2.a is not
                // reached. With 7, 7 & 3 = 3, so this test is skipped.
                if ((((Number) p1).intValue() & 3) == 2) {
                    androidx.compose.runtime.n_2 composer = (androidx.compose.runtime.n_2) p0X;
                    if (composer.B()) {
                        composer.R();
                        return Unit.INSTANCE;
                    }
                }
                float size = 24;
                Modifier modifier = V_2.j(p_2.b, size);
                Painter painterResource = UiHelpers.painterResource(2131231044, 0, p0X);
                String contentDescription = "back";
                O0_2 local = ThemeLocals.LocalColors;
                // The tint is the iconColor of the value read through k for
                // ThemeLocals.LocalColors, and that value must be an AppColors or the cast throws.
                long tint = ((AppColors) ((androidx.compose.runtime.n_2) p0X).k(local)).iconColor();
                x_2.a(painterResource, contentDescription, modifier, tint, p0X, 432, 0);
            }
            // This break ends the default branch. Without it, kind 1 would fall through into case
            // 0 and call x_2.a a second time.
            break;
            case 0: {
                Composer p0X = (Composer) p0;
                // This is the same early-exit test as in the default branch.
                if ((((Number) p1).intValue() & 3) == 2) {
                    androidx.compose.runtime.n_2 composer = (androidx.compose.runtime.n_2) p0X;
                    if (composer.B()) {
                        composer.R();
                        return Unit.INSTANCE;
                    }
                }
                float size = 24;
                // This is the only difference from the default branch: size is passed twice to
                // V_2.k instead of once to V_2.j.
                Modifier modifier = V_2.k(p_2.b, size, size);
                Painter painterResource = UiHelpers.painterResource(2131231044, 0, p0X);
                String contentDescription = "back";
                O0_2 local = ThemeLocals.LocalColors;
                long tint = ((AppColors) ((androidx.compose.runtime.n_2) p0X).k(local)).iconColor();
                x_2.a(painterResource, contentDescription, modifier, tint, p0X, 432, 0);
            }
        }
        return Unit.INSTANCE;
    }

    static {
        // Any kind other than 0 takes the default branch, so INSTANCE_CLOSE with kind 1 uses
        // V_2.j.
        INSTANCE_BACK = new BackIconLambda(0);
        INSTANCE_CLOSE = new BackIconLambda(1);
    }
}
