package com.mimeza.fromm.feature.mediabox.component;

public abstract class CloseIconLambdaHolder {
    /**
     * Shared composable lambda wrapping CLOSE_ICON, built once when the class loads.
     */
    public static final androidx.compose.runtime.internal.a_2 lambda = new androidx.compose.runtime.internal.a_2(AppBarIconContent.CLOSE_ICON, 893047050, false);
}
