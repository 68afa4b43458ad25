/*
 * Stores a Modifier, a Function0 and an int, and on invoke passes them to one of ten composable
 * targets chosen by kind. Kinds 0 to 8 each map to a named call. Every other value, including the
 * 9 set by the three-argument constructor, goes to F_2.b. The four-argument constructor that
 * starts with an int fixes kind at 5 (BackButton), while the other four-argument constructor takes
 * kind as given.
 */
package app.ui.icons;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.core.Unit;
import app.holder.AudioEncoder;
import app.ui4.UiUtils;

import com.mimeza.fromm.feature.chat.component.message.ChatMessageComponents;
import com.mimeza.fromm.feature.chat.component.mention.MentionMessageSendViewKt;
import com.mimeza.fromm.feature.inappweb.component.InAppWebComposables;

import kotlin.collections.F_2;

import app.functions.Function0;
import app.functions.Function2;

public final class DispatchLambda implements Function2 {
    public final Modifier modifier;
    public final Function0 content;
    public final int flags;
    public final int kind;

    public DispatchLambda(
            int flags,
            Modifier modifier,
            Function0 content,
            int ignoredFlags
    ) {
        this.kind = 5;
        this.flags = flags;
        this.modifier = modifier;
        this.content = content;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        int p0X = kind;
        Composer p0Y = (Composer) p0;
        ((Number) p1).intValue();
        // This value is derived before the switch for every kind: flags | 1 passed through b_2.E,
        // so flags 8 gives b_2.E(9). Most targets take it just before the composer.
        int p1X = androidx.compose.runtime.b_2.E(flags | 1);
        switch (p0X) {
            case 0:
                coil3.network.g_2.j(p1X, p0Y, modifier, content);
                break;
            case 1:
                AudioEncoder.RecordButton(p1X, p0Y, modifier, content);
                break;
            case 2:
                MentionMessageSendViewKt.MentionMessageSendView(p1X, p0Y, modifier, content);
                break;
            case 3:
                ChatMessageComponents.ClickableAction(p1X, p0Y, modifier, content);
                break;
            case 4:
                InAppWebComposables.CloseButton(p1X, p0Y, modifier, content);
                break;
            case 5: {
                // BackButton instead gets the raw flags as a separate first argument and b_2.E(1)
                // as the derived value, which replaces the one computed above.
                p1X = androidx.compose.runtime.b_2.E(1);
                InAppWebComposables.BackButton(flags, p1X, p0Y, modifier, content);
                break;
            }
            case 6:
                InAppWebComposables.RefreshButton(p1X, p0Y, modifier, content);
                break;
            case 7:
                InAppWebComposables.ShareButton(p1X, p0Y, modifier, content);
                break;
            case 8:
                UiUtils.AgreementCheckbox(p1X, p0Y, modifier, content);
                break;
            // This branch is reached for kind 9 and for any kind below 0 or above 8.
            default: {
                F_2.b(p1X, p0Y, modifier, content);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * This is the only constructor that accepts kind. Values 0 to 8 select named targets, and
     * anything else falls to F_2.b.
     */
    public DispatchLambda(
            Modifier modifier, Function0 content,
            int flags, int kind
    ) {
        this.kind = kind;
        this.modifier = modifier;
        this.content = content;
        this.flags = flags;
    }

    public DispatchLambda(
            Function0 content, Modifier modifier,
            int flags
    ) {
        this.kind = 9;
        this.content = content;
        this.modifier = modifier;
        this.flags = flags;
    }

}
