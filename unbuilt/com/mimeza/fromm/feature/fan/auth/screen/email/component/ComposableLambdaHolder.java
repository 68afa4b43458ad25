/*
 * Holds one shared a_2 wrapper around BackButtonContent.INSTANCE, which ActionButtonContent's
 * first branch uses as its back icon content.
 */
package com.mimeza.fromm.feature.fan.auth.screen.email.component;

public abstract class ComposableLambdaHolder {
    public static final androidx.compose.runtime.internal.a_2 composableLambda = new androidx.compose.runtime.internal.a_2(BackButtonContent.INSTANCE, 1740597847, false);
}
