/*
 * Holds one static a_2 built once around GoodbyeBackIcon.INSTANCE, so every user shares it.
 */
package com.mimeza.fromm.feature.frienddetail.screen.goodbye;

public abstract class GoodbyeComposables {

    public static final androidx.compose.runtime.internal.a_2 backIconLambda = new androidx.compose.runtime.internal.a_2(GoodbyeBackIcon.INSTANCE, -432620635, false);
}
