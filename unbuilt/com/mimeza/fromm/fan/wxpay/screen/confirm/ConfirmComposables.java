package com.mimeza.fromm.fan.wxpay.screen.confirm;

/**
 * Holds only static state. Being abstract, it cannot be instantiated directly.
 */
public abstract class ConfirmComposables {
    // Composable lambda that draws the back arrow icon.
    public static final androidx.compose.runtime.internal.ComposableLambda backButtonLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1231750237, false, ConfirmBackButton.INSTANCE);
}
