/*
 * Holds one static composable lambda wrapping TeenModeBackIconContent, created once at class load
 * with a fixed key and tracking off.
 */
package com.mimeza.fromm.feature.teenmode.screen.main;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class TeenModeMainComposables {
    public static final ComposableLambda lambda = ComposableLambdaKt.composableLambdaInstance(-330928731, false, TeenModeBackIconContent.INSTANCE);

}
