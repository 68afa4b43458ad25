/*
 * Holds one static a_2 wrapping BackIconContent, created when the class loads and shared by every
 * user.
 */
package com.mimeza.fromm.feature.fan.auth.screen.verifyemail.component;

public abstract class VerifyEmailComposables {
    public static final androidx.compose.runtime.internal.a_2 backIconComposable = new androidx.compose.runtime.internal.a_2(BackIconContent.INSTANCE, 242697471, false);
}
