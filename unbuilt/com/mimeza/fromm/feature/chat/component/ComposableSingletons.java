package com.mimeza.fromm.feature.chat.component;

/**
 * Each a_2 is built once at class initialisation and shared by every reader of these static
 * fields.
 */
public abstract class ComposableSingletons {

    public static final androidx.compose.runtime.internal.a_2 primaryLambda;

    public static final androidx.compose.runtime.internal.a_2 secondaryLambda;

    static {
        primaryLambda = new androidx.compose.runtime.internal.a_2(PlaceholderContent.variantA, 1543760281, false);
        new androidx.compose.runtime.internal.a_2(PlaceholderContent.variantB, -135332431, false);
        secondaryLambda = new androidx.compose.runtime.internal.a_2(PlaceholderContent.variantC, -1791604164, false);
    }
}
