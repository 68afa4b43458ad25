/*
 * Holds one shared composable lambda that draws the download icon, built once from DownloadIcon's
 * singleton.
 */
package com.mimeza.fromm.feature.fan.settings.screen.artitheme;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ArtThemeComposables {
    public static final ComposableLambda downloadIconContent = ComposableLambdaKt.composableLambdaInstance(1307311530, false, DownloadIcon.instance);
}
