package com.mimeza.fromm.feature.chat.screen.fan.setting.background;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The background page's change click: case 0 of the first commit's shared lambda, whose full copy
 * (its other cases send teen mode's OnEnabledToggle/OnDisabledToggle, held nowhere) waits in
 * unbuilt/.
 */
public final class ToggleBackgroundLambda implements Function0 {
    public final boolean enabled;

    public final Function1 onAction;


    public ToggleBackgroundLambda(boolean z, Function1 function1,int i) {
        this.enabled = z;
        this.onAction = function1;
    }

    @Override
    public final Object invoke() {
        // While disabled, the click is dropped and no action is sent.
        if (enabled) {
            ApplyBackgroundClick param = ApplyBackgroundClick.INSTANCE;
            onAction.invoke(param);
        }

        return Unit.INSTANCE;
    }
}
