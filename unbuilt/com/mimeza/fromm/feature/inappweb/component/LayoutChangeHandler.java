/*
 * One-argument callback that ignores its argument. When enabled was true at construction, it
 * passes a new PostScreenKt$PostContent$2$1$1$1 built from the stored state to z_2.x on the stored
 * scope. It returns Unit in both cases.
 */
package com.mimeza.fromm.feature.inappweb.component;

import androidx.compose.foundation.X_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.y_2;
import kotlinx.coroutines.z_2;

public final class LayoutChangeHandler implements Function1 {
    public final boolean enabled;
    public final y_2 scope;
    public final X_2 state;

    /**
     * enabled is final, so one instance either always or never reaches z_2.x, and a different
     * setting needs a new handler.
     */
    public LayoutChangeHandler(boolean enabled, y_2 scope, X_2 state) {
        this.enabled = enabled;
        this.scope = scope;
        this.state = state;
    }

    @Override
    public final Object invoke(Object info) {
        // Launches the post content coroutine only when enabled.
        if (this.enabled) {
            z_2.x(this.scope, null, null, new PostScreenKt$PostContent$2$1$1$1(this.state, null), 3);
        }
        return Unit.INSTANCE;
    }
}
