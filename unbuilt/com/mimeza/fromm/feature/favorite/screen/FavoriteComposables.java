/*
 * Holds one static a_2, built once from the FavoriteIconContent singleton, a fixed key and false.
 */
package com.mimeza.fromm.feature.favorite.screen;

public abstract class FavoriteComposables {
    public static final androidx.compose.runtime.internal.a_2 iconLambda =
            new androidx.compose.runtime.internal.a_2(FavoriteIconContent.INSTANCE, -1629638837, false);
}
