/*
 * Holds one static composable lambda wrapping PasswordBackIconContent, created once at class load
 * with a fixed key and tracking off.
 */
package com.mimeza.fromm.feature.teenmode.screen.password;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class PasswordScreenComposables {
    public static final ComposableLambda lambda = ComposableLambdaKt.composableLambdaInstance(620288680, false, PasswordBackIconContent.INSTANCE);

}
