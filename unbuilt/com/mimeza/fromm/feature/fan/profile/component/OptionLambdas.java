/*
 * Builds one static a_2 at class load around the shared ProfileButtonContent.INSTANCE, keyed by a
 * fixed integer.
 */
package com.mimeza.fromm.feature.fan.profile.component;

import androidx.compose.runtime.internal.a_2;

public abstract class OptionLambdas {
    public static final a_2 lambda;

    static {
        ProfileButtonContent optionLambdas = ProfileButtonContent.INSTANCE;
        lambda = new a_2(optionLambdas, 828259627, false);
    }
}
