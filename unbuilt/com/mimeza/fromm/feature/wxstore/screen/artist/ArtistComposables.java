/*
 * Holds one static composable lambda singleton wrapping ArtistTopBarIcon, created once with a
 * fixed key and with tracking turned off.
 */
package com.mimeza.fromm.feature.wxstore.screen.artist;

public abstract class ArtistComposables {
    public static final androidx.compose.runtime.internal.ComposableLambda ContentLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1941230224, false, 
            ArtistTopBarIcon.INSTANCE);
}
