/*
 * Stores every argument of a first PasswordContent call together with its changed flags. When
 * Compose restarts that scope, invoke calls PasswordContent again with the same stored values and
 * the composer it is given. Because all fields are final, a replay always sees the original values
 * and never newer input.
 */
package com.mimeza.fromm.feature.fan.auth.screen.password.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.b_2;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.input.x_2;

import com.mimeza.fromm.feature.fan.auth.route.Direction;
import com.mimeza.fromm.feature.fan.auth.screen.password.PasswordState$ErrorType;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Restart lambda that re-invokes PasswordContent on recomposition.
public final class PasswordFieldUpdateLambda implements Function2 {
    public final Direction direction;
    public final String email;
    /**
     * Boxed Boolean, so null is kept and handed to PasswordContent as it is.
     */
    public final Boolean rememberId;
    public final String name;
    public final x_2 value;
    public final boolean isEnabled;
    public final PasswordState$ErrorType errorType;
    public final boolean isLoading;
    public final boolean isFocused;
    public final Function1 onAction;
    public final Modifier modifier;
    /**
     * Flags from the original call, reused on each replay after the lowest bit is set.
     */
    public final int changed;

    public PasswordFieldUpdateLambda(Direction direction, String email, Boolean rememberId, String name, x_2 value,
            boolean isEnabled, PasswordState$ErrorType errorType, boolean isLoading, boolean isFocused,
            Function1 onAction, Modifier modifier, int changed) {
        this.direction = direction;
        this.email = email;
        this.rememberId = rememberId;
        this.name = name;
        this.value = value;
        this.isEnabled = isEnabled;
        this.errorType = errorType;
        this.isLoading = isLoading;
        this.isFocused = isFocused;
        this.onAction = onAction;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        // The lowest bit is set before the flags go to b_2.E; for example a stored changed of 6 is
        // passed on as 6 | 1 = 7, and 7 stays 7.
        PasswordContentKt.PasswordContent(this.direction, this.email, this.rememberId, this.name, this.value, this.isEnabled, this.errorType, this.isLoading, this.isFocused, this.onAction, this.modifier, composer, b_2.E(this.changed | 1));
        return Unit.INSTANCE;
    }
}
