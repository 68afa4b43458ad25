/*
 * Stores the arguments of one UiHelpers.TintedIcon call, with the long icon value first, and
 * replays them when invoked with a Composer and a Number.
 */
package app.ui.wrappers;

import app.ui.helpers.UiHelpers;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class TimedLambda implements Function2 {
    public final String text;
    public final int kind;
    public final long icon;
    public final Modifier modifier;
    public final int index;
    public final int defaults;

    public TimedLambda(
            long icon,
            int kind,
            Modifier modifier,
            String text,
            int index,
            int defaults
    ) {
        this.icon = icon;
        this.kind = kind;
        this.modifier = modifier;
        this.text = text;
        this.index = index;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // The first argument must be a Composer and the second a Number, or the casts throw before
        // TintedIcon is called.
        Composer p0X = (Composer) p0;
        ((Number) p1).intValue();
        // index supplies the flags: it is ORed with 1 and passed through updateChangedFlags.
        // defaults goes through unchanged.
        int p1X = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(index | 1);
        // Example: index 2 becomes 2 | 1 = 3 before updateChangedFlags, while icon, kind, modifier
        // and text are passed exactly as captured.
        UiHelpers.TintedIcon(icon, kind, modifier, text, p0X, p1X, defaults);
        return Unit.INSTANCE;
    }

}
