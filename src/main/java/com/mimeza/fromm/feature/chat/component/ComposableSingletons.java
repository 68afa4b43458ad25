/*
 * Builds Compose lambda instances once, in the static initializer, from three PlaceholderContent
 * variants, so every reader of the two stored fields shares the same objects.
 */
package com.mimeza.fromm.feature.chat.component;

public abstract class ComposableSingletons {

    public static final androidx.compose.runtime.internal.ComposableLambda primaryLambda;

    public static final androidx.compose.runtime.internal.ComposableLambda secondaryLambda;

    static {
        // The integer is the lambda's key and the false argument creates it untracked.
        primaryLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1543760281, false, PlaceholderContent.Companion.getVariantA());
        androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-135332431, false, PlaceholderContent.Companion.getVariantB());
        secondaryLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1791604164, false, PlaceholderContent.Companion.getVariantC());
    }
}
