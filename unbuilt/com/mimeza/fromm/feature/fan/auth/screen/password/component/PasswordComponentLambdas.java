/*
 * Holds one static a_2 built from the PasswordBackButtonIcon singleton, so every use shares it.
 */
package com.mimeza.fromm.feature.fan.auth.screen.password.component;

import androidx.compose.runtime.internal.a_2;

public abstract class PasswordComponentLambdas {
    public static final a_2 backIconLambda = new a_2(PasswordBackButtonIcon.INSTANCE, 136906413, false);
}
