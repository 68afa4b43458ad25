/*
 * Builds one static a_2 at class load around ProfileButtonContent.radioButtonContent, keyed by a
 * fixed integer and the flag false.
 */
package com.mimeza.fromm.feature.fan.profile.component;

import androidx.compose.runtime.internal.a_2;

public abstract class RadioButtonLambdas {
    public static final a_2 lambda;

    static {
        ProfileButtonContent radioButtonLambdas = ProfileButtonContent.radioButtonContent;
        lambda = new a_2(radioButtonLambdas, -1857456593, false);
    }
}
