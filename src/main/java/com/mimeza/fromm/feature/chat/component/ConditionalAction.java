/*
 * Wraps a no-argument callback so that invoke runs it only under a condition: kind 1 runs it when
 * enabled is false, and every other kind runs it when enabled is true. Either way invoke returns
 * Unit.
 */
package com.mimeza.fromm.feature.chat.component;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConditionalAction implements Function0 {

    public final int kind;

    public final Function0 action;

    public final boolean enabled;

    public ConditionalAction(boolean enabled, Function0 action, int kind) {
        super();
        this.kind = kind;
        this.enabled = enabled;
        this.action = action;
    }

    public final Object invoke() {
        int i;
        i = this.kind;
        // Example: with enabled false, kind 1 runs action while kind 0 or an unlisted kind such as
        // 9 skips it.
        switch (i) {
            case 1:
                if (!this.enabled) {
                    this.action.invoke();
                }
                return Unit.INSTANCE;
            case 0:
            case 2:
            case 3:
            case 4:
            case 5:
            default:
                if (this.enabled) {
                    this.action.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
