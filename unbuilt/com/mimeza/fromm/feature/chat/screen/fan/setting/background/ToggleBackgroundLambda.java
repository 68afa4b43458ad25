/*
 * Builds a click callback that turns the enabled flag into an action sent through onAction.
 * caseIndex, fixed at construction, picks one of two behaviours.
 */
package com.mimeza.fromm.feature.chat.screen.fan.setting.background;

import com.mimeza.fromm.feature.teenmode.screen.main.OnDisabledToggle;
import com.mimeza.fromm.feature.teenmode.screen.main.OnEnabledToggle;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ToggleBackgroundLambda implements Function0 {
    // Shared lambda; caseIndex selects the behaviour.
    public final int caseIndex;

    public final boolean enabled;

    public final Function1 onAction;


    public ToggleBackgroundLambda(boolean z, Function1 function1,int i) {
        this.caseIndex = i;
        this.enabled = z;
        this.onAction = function1;
    }

    @Override
    public final Object invoke() {
        switch (caseIndex) {
            case 0:
                // Case 0 sends ApplyBackgroundClick only when enabled; when disabled, the click
                // does nothing.
                if (enabled) {
                    ApplyBackgroundClick param = ApplyBackgroundClick.INSTANCE;
                    onAction.invoke(param);
                }
                break;
            default:
                // Any non-zero index always sends an action. For example, caseIndex 1 with enabled
                // true sends OnEnabledToggle, and with enabled false sends OnDisabledToggle.
                if(enabled) {
                    onAction.invoke(OnEnabledToggle.INSTANCE);
                } else {
                    onAction.invoke(OnDisabledToggle.INSTANCE);
                }
                break;
        }

        return Unit.INSTANCE;
    }
}
