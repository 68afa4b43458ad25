package com.mimeza.fromm.feature.teenmode.screen.main;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class TeenModeMainComposables {
    /**
     * Built once, so every use shares the same back-icon lambda.
     */
    public static final ComposableLambdaImpl lambda = new ComposableLambdaImpl(TeenModeBackIconContent.INSTANCE, -330928731, false);

}
