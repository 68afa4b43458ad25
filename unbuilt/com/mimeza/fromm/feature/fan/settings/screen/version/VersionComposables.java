package com.mimeza.fromm.feature.fan.settings.screen.version;

public abstract class VersionComposables {
    /**
     * Wraps the single BackButton instance once so every caller reuses this object.
     */
    public static final androidx.compose.runtime.internal.a_2 backButtonLambda = new androidx.compose.runtime.internal.a_2(BackButton.INSTANCE,
            -1853178703, false);
}
