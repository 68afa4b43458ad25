package com.mimeza.fromm.feature.wxstore.screen.artist;

/**
 * Wraps the back-icon singleton so all callers share one lambda instance.
 */
public abstract class ArtistComposables {
    public static final androidx.compose.runtime.internal.a_2 ContentLambda = new androidx.compose.runtime.internal.a_2(
            ArtistTopBarIcon.INSTANCE, -1941230224, false);
}
