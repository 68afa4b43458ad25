/*
 * Stores the error flag, loading flag and modifier from a first PasswordStrengthRow call. When
 * Compose restarts that scope, invoke calls PasswordStrengthRow again with those stored values and
 * the composer it receives.
 */
package com.mimeza.fromm.feature.fan.auth.screen.password.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.b_2;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Restart lambda that re-invokes PasswordStrengthRow on recomposition.
public final class PasswordIndicatorUpdate implements Function2 {
    public final boolean isError;
    public final boolean isLoading;
    public final Modifier modifier;

    public PasswordIndicatorUpdate(boolean isError, boolean isLoading, Modifier modifier, int changed) {
        this.isError = isError;
        this.isLoading = isLoading;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        PasswordContentKt.PasswordStrengthRow(this.isError, this.isLoading, this.modifier, composer, b_2.E(1));
        return Unit.INSTANCE;
    }
}
