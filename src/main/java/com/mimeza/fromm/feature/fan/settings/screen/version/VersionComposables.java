/*
 * Holds one shared composable lambda wrapping BackButton.INSTANCE. It is created once when the
 * class loads, so every caller reuses it.
 */
package com.mimeza.fromm.feature.fan.settings.screen.version;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class VersionComposables {
    public static final ComposableLambda backButtonLambda = ComposableLambdaKt.composableLambdaInstance(-1853178703, false, BackButton.INSTANCE);
}
