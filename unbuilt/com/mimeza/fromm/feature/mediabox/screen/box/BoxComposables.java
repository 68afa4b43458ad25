/*
 * Holds three composable lambdas that are created once, when the class loads. Each one wraps one
 * PlaceholderContentLambda instance under its own fixed key.
 */
package com.mimeza.fromm.feature.mediabox.screen.box;


public abstract class BoxComposables {
    /**
     * The false argument is Compose's tracked flag. The key gives each lambda its own group
     * identity, so the three must stay distinct.
     */
    public static final androidx.compose.runtime.internal.ComposableLambda placeholderLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1748494302, false, PlaceholderContentLambda.placeholderInstance);
    public static final androidx.compose.runtime.internal.ComposableLambda errorLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(711563002, false, PlaceholderContentLambda.errorInstance);
    public static final androidx.compose.runtime.internal.ComposableLambda emptyLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(501231985, false, PlaceholderContentLambda.emptyInstance);
}
