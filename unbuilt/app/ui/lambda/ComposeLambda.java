/*
 * A two-argument callback that takes a composer and an Integer. It renders one of four composables
 * chosen by kind, passing the stored modifier and index, and returns Unit.INSTANCE. kind is fixed
 * by the constructor used: 3 for the (int, int, modifier) form, 2 for the (modifier, int) form, or
 * the last argument of the four-argument form.
 */
package app.ui.lambda;

import app.compose.util2.ComposeUtils;
import app.functions.Function2;
import app.holder.AudioEncoder;
import app.unit.Unit;

import androidx.compose.runtime.b_2;
import androidx.compose.runtime.j;
import androidx.compose.ui.s_2;

import com.mimeza.fromm.feature.chat.component.message.ChatMessageComposables;
import com.mimeza.fromm.feature.inappweb.component.InAppWebComposables;

public final class ComposeLambda implements Function2 {
    // Selects which composable invoke() renders.
    public final int kind;
    public final int index;
    public final s_2 modifier;

    /**
     * kind 3 lands in the default branch, and index is taken from the first int.
     */
    public ComposeLambda(int i, int i2, s_2 modifier) {
        this.kind = 3;
        this.modifier = modifier;
        this.index = i;
    }

    /**
     * index is taken from the second int and kind from the last; any kind other than 0, 1 or 2
     * renders the default branch.
     */
    public ComposeLambda(s_2 modifier, int i, int i2, int i3) {
        this.kind = i3;
        this.modifier = modifier;
        this.index = i2;
    }

    public ComposeLambda(s_2 modifier, int i) {
        this.kind = 2;
        this.modifier = modifier;
        this.index = i;
    }

    @Override // app.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                j composer = (j) obj;
                Integer changed = (Integer) obj2;
                // getClass makes a null Integer fail at once with a NullPointerException; the
                // value itself is not used.
                changed.getClass();
                ComposeUtils.LoadingSpinner(b_2.E(1), this.index, composer, this.modifier);
                return Unit.INSTANCE;
            }
            case 1: {
                j composer = (j) obj;
                Integer changed = (Integer) obj2;
                changed.getClass();
                ChatMessageComposables.MentionReplyIcon(b_2.E(1), this.index, composer, this.modifier);
                return Unit.INSTANCE;
            }
            case 2: {
                j composer = (j) obj;
                ((Integer) obj2).intValue();
                // Only this branch sets the low bit of index before passing it through b_2.E, so
                // index 6 becomes E(7) and index 7 stays E(7).
                InAppWebComposables.LoadingIndicator(this.modifier, composer, b_2.E(this.index | 1));
                return Unit.INSTANCE;
            }
            default: {
                j composer = (j) obj;
                Integer changed = (Integer) obj2;
                changed.getClass();
                // The default branch passes the fixed value 49 through b_2.E, with index as a
                // separate argument.
                AudioEncoder.render(this.index, b_2.E(49), composer, this.modifier);
                return Unit.INSTANCE;
            }
        }
    }
}
