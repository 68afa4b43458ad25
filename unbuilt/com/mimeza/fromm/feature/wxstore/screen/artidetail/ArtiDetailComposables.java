/*
 * Holds one static composable lambda singleton wrapping ArtiDetailTopBarIcon, created once with a
 * fixed key and with tracking turned off.
 */
package com.mimeza.fromm.feature.wxstore.screen.artidetail;

public abstract class ArtiDetailComposables {
    public static final androidx.compose.runtime.internal.ComposableLambda ContentLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(732361315, false, 
            ArtiDetailTopBarIcon.INSTANCE);
}
