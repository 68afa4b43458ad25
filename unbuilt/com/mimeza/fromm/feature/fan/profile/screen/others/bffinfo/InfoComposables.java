package com.mimeza.fromm.feature.fan.profile.screen.others.bffinfo;

public abstract class InfoComposables {

    /**
     * Wraps the info close-button content once so every use shares one instance.
     */
    public static final androidx.compose.runtime.internal.a_2 composableLambda = new androidx.compose.runtime.internal.a_2(InfoCloseButtonContent.INSTANCE, 2082670841, false);
}
