package com.mimeza.fromm.feature.wxstore.screen.artidetail;

/**
 * Wraps the back-icon singleton so all callers share one lambda instance.
 */
public abstract class ArtiDetailComposables {
    public static final androidx.compose.runtime.internal.a_2 ContentLambda = new androidx.compose.runtime.internal.a_2(
            ArtiDetailTopBarIcon.INSTANCE, 732361315, false);
}
