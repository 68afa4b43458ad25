package com.mimeza.fromm.feature.fan.settings.screen.artitheme;

public abstract class ArtThemeComposables {
    /**
     * Wraps the shared DownloadIcon lambda once as a static composable value.
     */
    public static final androidx.compose.runtime.internal.a_2 downloadIconContent = new androidx.compose.runtime.internal.a_2(DownloadIcon.instance, 1307311530, false);
}
