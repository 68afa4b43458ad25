/*
 * Holds one shared a_2 wrapper around BackButtonLambda.INSTANCE, created once when the class
 * loads.
 */
package com.mimeza.fromm.feature.fan.auth.screen.phone.component;

public abstract class BackButtonComposables {
    public static final androidx.compose.runtime.internal.a_2 backButtonLambda;

    static {
        backButtonLambda = new androidx.compose.runtime.internal.a_2(BackButtonLambda.INSTANCE, -751854373, false);
    }
}
