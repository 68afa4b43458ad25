package com.mimeza.fromm.fan.wxpay.screen.confirm;

/**
 * Holds only static state. Being abstract, it cannot be instantiated directly.
 */
public abstract class ConfirmComposables {
    // Composable lambda that draws the back arrow icon.
    public static final androidx.compose.runtime.internal.a_2 backButtonLambda = new androidx.compose.runtime.internal.a_2(ConfirmBackButton.INSTANCE, 1231750237, false);
}
