/*
 * Builds one static a_2 at class load, wrapping IconContent.backButtonIcon with a fixed integer
 * key and the flag false.
 */
package com.mimeza.fromm.feature.fan.profile.component;

import androidx.compose.runtime.internal.a_2;

public abstract class BackButtonLambdas {
    public static final a_2 lambda;

    static {
        IconContent backButtonIcon = IconContent.backButtonIcon;
        lambda = new a_2(backButtonIcon, -572867149, false);
    }
}
