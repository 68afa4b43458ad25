/*
 * Holds one shared composable lambda that wraps InfoCloseButtonContent and is created once, when
 * the class loads.
 */
package com.mimeza.fromm.feature.fan.profile.screen.others.bffinfo;

public abstract class InfoComposables {

    public static final androidx.compose.runtime.internal.ComposableLambda composableLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(2082670841, false, InfoCloseButtonContent.INSTANCE);
}
