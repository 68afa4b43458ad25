package com.mimeza.fromm.feature.mediabox.component;

public abstract class ToolbarIconLambdaHolder {
    /**
     * Shared composable lambda wrapping ICON, built once when the class loads.
     */
    public static final androidx.compose.runtime.internal.a_2 lambda = new androidx.compose.runtime.internal.a_2(AppBarIconContent.ICON, -1225430053, false);
}
