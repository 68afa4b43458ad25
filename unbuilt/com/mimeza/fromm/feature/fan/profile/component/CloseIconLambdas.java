/*
 * Builds one static a_2 at class load, wrapping IconContent.closeIcon with a fixed integer key and
 * false.
 */
package com.mimeza.fromm.feature.fan.profile.component;

import androidx.compose.runtime.internal.a_2;

public abstract class CloseIconLambdas {
    public static final a_2 lambda;

    static {
        IconContent closeIcon = IconContent.closeIcon;
        lambda = new a_2(closeIcon, 901669619, false);
    }
}
