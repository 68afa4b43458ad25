/*
 * Compose restart lambda for three composables, chosen by a selector that only the constructors
 * set: 0 re-runs TextActionButton, 1 re-runs PasswordContent and 2 re-runs HeaderBar. The value
 * and payload fields are untyped so one class can carry a String with a Modifier, a String with an
 * action, or two actions. invoke casts them back according to the selector.
 */
package app.compose.lambda;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.compose.util2.ComposeUtils;

import com.mimeza.fromm.feature.fan.auth.screen.password.component.PasswordContentKt;
import com.mimeza.fromm.feature.fan.profile.component.ProfileComponents;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RenderLambda
    implements Function2
{
    // Chooses which composable this restart lambda re-invokes
    public final int selector;
    public final boolean flag;
    public final Object value;
    public final Object payload;
    public final int changedFlags;

    /**
     * Selector 1: value holds the text and payload the modifier. invoke passes them to
     * PasswordContent in the order flags, composer, modifier, text, flag.
     */
    public RenderLambda(int changedFlags, Modifier modifier, String text, boolean flag)
    {
        selector = 1;
        this.flag = flag;
        this.value = text;
        this.payload = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged)
    {
        switch (selector) {
            case 0: {
                String text = (String) value;
                Function0 action = (Function0) payload;
                Composer composer = (Composer) rawComposer;
                ((Integer) rawChanged).intValue();
                // Bit 0 is set on the captured flags before updateChangedFlags, e.g. 2 becomes 3;
                // every branch does the same.
                int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                ComposeUtils.TextActionButton(text, flag, action, composer, changed);
                break;
            }
            case 1: {
                String text = (String) value;
                Modifier modifier = (Modifier) payload;
                Composer composer = (Composer) rawComposer;
                ((Integer) rawChanged).getClass();
                PasswordContentKt.PasswordContent(RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), composer, modifier, text, flag);
                break;
            }
            // Reached only with selector 2, which the third constructor sets. payload is passed to
            // HeaderBar before value, matching the order of that constructor's two action
            // parameters.
            default: {
                Function0 payloadAction = (Function0) payload;
                Function0 valueAction = (Function0) value;
                Composer composer = (Composer) rawComposer;
                ((Integer) rawChanged).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                ProfileComponents.HeaderBar(flag, payloadAction, valueAction, composer, changed);
                break;
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Selector 0: value holds the button text and payload holds the click action.
     */
    public RenderLambda(String text, boolean flag, Function0 action, int changedFlags)
    {
        selector = 0;
        this.value = text;
        this.flag = flag;
        this.payload = action;
        this.changedFlags = changedFlags;
    }

    public RenderLambda(boolean flag, Function0 payloadAction, Function0 valueAction, int changedFlags)
    {
        selector = 2;
        this.flag = flag;
        this.payload = payloadAction;
        this.value = valueAction;
        this.changedFlags = changedFlags;
    }
}
