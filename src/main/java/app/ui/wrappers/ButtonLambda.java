/*
 * Stores the arguments of one UiHelpers.Icon call and replays them when invoked with a Composer
 * and a Number, so the call can be run later as a two-argument function.
 */
package app.ui.wrappers;

import app.ui.helpers.UiHelpers;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class ButtonLambda implements Function2 {
    public final String text;
    public final int size;
    public final int kind;
    public final Modifier modifier;
    public final int defaults;

    public ButtonLambda(int kind,
                        Modifier modifier,
                        String text,
                        int size,
                        int defaults) {
        this.kind = kind;
        this.modifier = modifier;
        this.text = text;
        this.size = size;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // The first argument must be a Composer and the second a Number, or these casts throw
        // ClassCastException before UiHelpers.Icon is reached.
        Composer p0X = (Composer) p0;
        ((Number) p1).intValue();
        // size, not kind, supplies the flags: it is ORed with 1 and passed through
        // updateChangedFlags. defaults goes through unchanged.
        int p1X = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(size | 1);
        // Example: size 4 becomes 4 | 1 = 5 before updateChangedFlags, while an odd size such as 7
        // is left as 7 by the OR.
        UiHelpers.Icon(kind, modifier, text, p0X, p1X, defaults);
        return Unit.INSTANCE;
    }

}
