/*
 * One Function2 class that can stand in for any of four composable calls. The constructor overload
 * chosen fixes kind, and invoke uses kind to pick the call and cast the two Object fields to the
 * types that call expects. Kind 0 runs CountDownEffect, kind 1 MediaMessageContent, kind 2
 * IconLabel, and kind 3 MenuItem. Because the overloads differ only in parameter types, the
 * argument types at the call site decide which composable a given instance will run.
 */
package com.mimeza.fromm.common.compose.effect;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.p_2;
import androidx.compose.ui.s_2;

import com.mimeza.fromm.feature.chat.component.message.ChatMessageComposables;
import com.mimeza.fromm.feature.live.component.LiveComponentsKt;

import app.compose.util.ComposeScreens;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * first and second are typed Object so that all four kinds can share the same fields. Their real
 * types are known only through kind.
 */
public final class ComposeEffectLambda implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final int value;
    public final int flags;

    /**
     * Kind 1: both payloads are Strings, and value and flags are later passed on as changed flags
     * and default mask.
     */
    public ComposeEffectLambda(int value, int flags, String first, String second) {
        this.kind = 1;
        this.first = first;
        this.second = second;
        this.value = value;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        switch (this.kind) {
            case 0: {
                // OR-ing 1 sets bit 0 before updateChangedFlags. For example, flags 6 becomes 7,
                // and flags 7 stays 7.
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                CountDownEffectKt.CountDownEffect(this.value, (Function0) this.first, (Function1) this.second, composer, changed);
                break;
            }
            case 1:
                // Here the int value carries the changed flags and the flags field the default mask.
                ChatMessageComposables.MediaMessageContent(RecomposeScopeImplKt.updateChangedFlags(this.value | 1), this.flags, composer, p_2.b, (String) this.first, (String) this.second);
                break;
            case 2: {
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                LiveComponentsKt.IconLabel(this.value, changed, composer, (s_2) this.first, (String) this.second);
                break;
            }
            // Only the kind-3 constructor reaches this branch, but any kind outside 0 to 2 would
            // land here as well.
            default: {
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                ComposeScreens.MenuItem(this.value, changed, composer, (String) this.second, (Function0) this.first);
                break;
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 3: second is the label String and first the Function0 passed to MenuItem.
     */
    public ComposeEffectLambda(int value, String second, Function0 first, int flags) {
        this.kind = 3;
        this.value = value;
        this.second = second;
        this.first = first;
        this.flags = flags;
    }

    /**
     * Kind 0: first is the Function0 and second the Function1 handed to CountDownEffect along with
     * value.
     */
    public ComposeEffectLambda(int value, Function0 first, Function1 second, int flags) {
        this.kind = 0;
        this.value = value;
        this.first = first;
        this.second = second;
        this.flags = flags;
    }

    /**
     * Kind 2: first is an s_2 and second a String, both passed to IconLabel.
     */
    public ComposeEffectLambda(s_2 first, String second, int value, int flags) {
        this.kind = 2;
        this.first = first;
        this.second = second;
        this.value = value;
        this.flags = flags;
    }
}
