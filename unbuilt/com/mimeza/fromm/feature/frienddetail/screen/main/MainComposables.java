/*
 * Holds one static a_2 built once around MainBackIcon.INSTANCE, so every user shares it.
 */
package com.mimeza.fromm.feature.frienddetail.screen.main;

public abstract class MainComposables {

    public static final androidx.compose.runtime.internal.a_2 backIconLambda = new androidx.compose.runtime.internal.a_2(MainBackIcon.INSTANCE, 25240159, false);
}
