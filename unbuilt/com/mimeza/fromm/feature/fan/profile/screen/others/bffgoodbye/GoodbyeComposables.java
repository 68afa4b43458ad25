/*
 * Holds one shared composable lambda that wraps GoodbyeCloseButtonContent and is created once,
 * when the class loads.
 */
package com.mimeza.fromm.feature.fan.profile.screen.others.bffgoodbye;

public abstract class GoodbyeComposables {

    public static final androidx.compose.runtime.internal.a_2 composableLambda = new androidx.compose.runtime.internal.a_2(GoodbyeCloseButtonContent.INSTANCE, 788625612, false);
}
