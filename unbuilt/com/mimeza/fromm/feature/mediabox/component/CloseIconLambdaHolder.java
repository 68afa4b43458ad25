/*
 * Holds one shared ComposableLambda wrapping AppBarIconContent.CLOSE_ICON, created once when the
 * class loads.
 */
package com.mimeza.fromm.feature.mediabox.component;

public abstract class CloseIconLambdaHolder {
    public static final androidx.compose.runtime.internal.ComposableLambda lambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(893047050, false, AppBarIconContent.CLOSE_ICON);
}
