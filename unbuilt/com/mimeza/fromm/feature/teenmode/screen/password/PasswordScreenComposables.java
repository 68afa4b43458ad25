package com.mimeza.fromm.feature.teenmode.screen.password;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class PasswordScreenComposables {
    /**
     * Built once, so every use shares the same back-icon lambda.
     */
    public static final ComposableLambdaImpl lambda = new ComposableLambdaImpl(PasswordBackIconContent.INSTANCE, 620288680, false);

}
