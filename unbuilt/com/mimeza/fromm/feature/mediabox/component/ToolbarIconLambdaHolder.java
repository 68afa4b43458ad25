/*
 * Holds one shared ComposableLambda wrapping AppBarIconContent.ICON, created once when the class
 * loads.
 */
package com.mimeza.fromm.feature.mediabox.component;

public abstract class ToolbarIconLambdaHolder {
    public static final androidx.compose.runtime.internal.ComposableLambda lambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1225430053, false, AppBarIconContent.ICON);
}
